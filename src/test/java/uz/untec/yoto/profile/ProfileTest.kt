/*
 * Robolectric tests with native graphics that open the profile from Home's ivSource and check four
 * things: the name and notifications saved on close, a gallery picture uploaded as the avatar, a
 * language change, and logging out. Each test uses its own phone. Results are read from the shared
 * AppDriver.server and polled with waitUntil, because the app sends them asynchronously.
 * destroyFinished calls onDestroy on activities that have finished, which Robolectric does not do,
 * so close-time work runs as it does on a device. Native graphics mode lets the avatar test read
 * real pixels from the shown drawable.
 */
package uz.untec.yoto.profile

import uz.untec.yoto.AppTest
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import uz.untec.yoto.AppDriver
import uz.untec.yoto.AppDriver.app
import uz.untec.yoto.AppDriver.server
import uz.untec.yoto.AppDriver.waitUntil
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.ui.auth.phone.PhoneInputActivity
import uz.untec.yoto.ui.home.HomeActivity
import uz.untec.yoto.ui.profile.AreYouSureLogOut
import uz.untec.yoto.ui.profile.ProfileActivity
import uz.untec.yoto.ui.settings.ChangeLanguageDialog
import java.io.ByteArrayOutputStream

/** The profile, the language and logging out, from Home with the user signed in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest : AppTest() {


    /** Android destroys the screens that finished (onDestroy runs); Robolectric leaves them. */
    private fun destroyFinished() {
        // Collects the activities in the resumed, paused and stopped stages, and destroys through
        // the instrumentation only those that are finishing.
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        listOf(Stage.RESUMED, Stage.PAUSED, Stage.STOPPED).flatMap { monitor.getActivitiesInStage(it) }.filter { it.isFinishing }
            .forEach { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it) }
    }

    private fun openProfile(phone: String): ProfileActivity {
        val home = AppDriver.home(phone)
        // Waits for Home's progress overlay to hide before clicking, so the click reaches a loaded
        // screen; next then returns the profile it started.
        waitUntil("Home loaded") { !home.binding.flProgress.isVisible }
        home.binding.ivSource.performClick()
        return AppDriver.next()
    }

    private fun close(profile: ProfileActivity) {
        // Back finishes the profile, and destroyFinished then runs its onDestroy.
        profile.binding.ivBack.performClick()
        destroyFinished()
    }

    @Test
    fun nameAndNotificationsAreSavedWhenTheScreenCloses() {
        val profile = openProfile("+998902220001")
        // A new user starts with notifications on, so the click below turns them off.
        assertTrue(profile.binding.swNotify.isChecked)
        profile.binding.etPersonName.setText("Jasur Toshev")
        profile.binding.swNotify.performClick()
        close(profile)
        val user = server.user("+998902220001")
        // The user object is fetched once and its fields are polled, since the server updates it
        // when the app's save arrives.
        waitUntil("the profile on the server") { user.name == "Jasur Toshev" && !user.notifications }
    }

    @Test
    fun galleryPictureBecomesTheAvatar() {
        val profile = openProfile("+998902220002")
        // A 200×150 PNG filled with red, encoded into memory.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1000")
        // The shadow content resolver returns these bytes for the picked URI, so the app reads the
        // PNG when it opens that URI.
        shadowOf(app.contentResolver).registerInputStream(picked, png.inputStream())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        profile.binding.flUploadPhoto.performClick()
        // Clicks the first item of the photo-source dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitUntil("the gallery opened") { shadowOf(profile).peekNextStartedActivityForResult() != null }
        val gallery = shadowOf(profile).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, gallery.action)
        // Hands the picked URI back as the chooser's OK result.
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(picked))

        val user = server.user("+998902220002")
        // The upload is given up to 30 seconds, and the server and the local Preference must both
        // hold the same source.
        waitUntil("the avatar on the server", 30000) { user.source != null && Preference.user.source == user.source }
        waitUntil("the avatar on screen") {
            // The drawable is scaled to 10×10 and its centre pixel sampled; strong red with little
            // green means the red picture is on screen.
            profile.binding.ivProfilePhoto.drawable.toBitmap(10, 10).getPixel(5, 5).let { Color.red(it) > 200 && Color.green(it) < 60 }
        }
    }

    @Test
    fun englishIsShownAndSentOnTheNextSave() {
        val profile = openProfile("+998902220003")
        profile.binding.tvLanguage.performClick()
        // Idling lets the dialog fragment be added before it is looked up by tag.
        AppDriver.idle()
        (profile.supportFragmentManager.findFragmentByTag("ChangeLanguageDialog") as ChangeLanguageDialog).binding.btnRussian.performClick()
        AppDriver.idle()
        // Choosing Russian starts no new activity but stores "ru" in Preference.
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertEquals("ru", Preference.user.language)

        profile.binding.tvLanguage.performClick()
        AppDriver.idle()
        (profile.supportFragmentManager.findFragmentByTag("ChangeLanguageDialog") as ChangeLanguageDialog).binding.btnEnglish.performClick()
        // English restarts two screens, Home and the profile, in either order, so both are taken
        // and checked with any and single.
        val started = listOf(AppDriver.next<Activity>(), AppDriver.next<Activity>())
        assertTrue(started.any { it is HomeActivity })
        val english = started.filterIsInstance<ProfileActivity>().single()
        // English texts on the restarted profile show that the new locale took effect.
        assertEquals("Log out", english.binding.tvLogout.text.toString())
        assertEquals("English language", english.binding.tvLanguage.text.toString())
        close(english)
        // The language reaches the server only once the restarted profile is closed.
        waitUntil("the language on the server") { server.user("+998902220003").language == "en" }
    }

    @Test
    fun logoutEndsOnThePhoneScreen() {
        val profile = openProfile("+998902220004")
        // The token is kept before logout so it can be tried against the server afterwards.
        val token = Preference.user.authToken
        profile.binding.tvLogout.performClick()
        AppDriver.idle()
        (profile.supportFragmentManager.findFragmentByTag(AreYouSureLogOut::class.java.name) as AreYouSureLogOut).binding.btnOK.performClick()
        // The first activity started is skipped; the second must be the phone input screen.
        AppDriver.next<Activity>()
        assertTrue(AppDriver.next<Activity>() is PhoneInputActivity)
        assertNull(Preference.user.authToken)
        // A direct OkHttp call with the old token must get 401, so the server no longer accepts
        // it.
        val profileCall = Request.Builder().url(System.getProperty("yoto.server") + "/api/v1/user/profile")
            .header("Authorization", "Bearer $token").build()
        assertEquals(401, OkHttpClient().newCall(profileCall).execute().code)
    }
}
