/*
 * Checks a fresh start from the launcher. The router comes first, with no stored token, and then
 * the phone screen, whose rendering is saved as a PNG.
 */
package uz.untec.yoto

import android.app.Activity
import com.scottyab.rootbeer.RootBeer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.ui.YotoApp
import uz.untec.yoto.ui.auth.phone.PhoneInputActivity
import uz.untec.yoto.ui.router.RouterActivity
import java.io.File

/** The app's start (README's start command runs this): launcher, splash, then the first screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest : AppTest() {
    @Test
    fun startsOnThePhoneScreenWithNoToken() {
        assertTrue(AppDriver.app is YotoApp)
        val router: Activity = AppDriver.launch()
        assertTrue(router is RouterActivity)
        assertEquals(null, Preference.user.authToken)
        // The device description stored at start must end with the root check's result, computed
        // here with the same library.
        assertTrue(Preference.device.info!!.endsWith("Rooted: ${RootBeer(AppDriver.app).isRooted}"))
        val screen: Activity = AppDriver.next()
        assertTrue(screen is PhoneInputActivity)
        // The class's NATIVE graphics mode is what lets this draw real pixels into the file.
        val png = AppDriver.screenshot(screen, File("target/screen.png"))
        println("Showing: ${screen.javaClass.name}; screenshot: ${png.absolutePath}")
    }
}
