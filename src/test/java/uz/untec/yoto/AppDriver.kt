package uz.untec.yoto

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import org.junit.Assert.fail
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.ui.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Drives the app the way Android does: the launcher intent, then each activity the app starts. */
object AppDriver {
    private val backend by lazy { BackendServer().let { it to it.start() } }

    /**
     * The stand-in backend; the app reaches it through yoto.server. Robolectric keeps a sandbox
     * per graphics mode, each with its own server, so the property is set anew on each use.
     */
    val server: BackendServer
        get() = backend.also { System.setProperty("yoto.server", it.second) }.first

    val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    fun idle(ms: Long = 50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Runs the main looper, with time passing, until [done] holds. */
    fun waitUntil(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            idle()
            Thread.sleep(10)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> start(intent: Intent): T {
        server
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** A signed-in user ("+998…"), stored as the SMS step stores it: the app starts past login. */
    fun signIn(phone: String): String {
        return server.token(phone).also {
            Preference.user.authToken = it
            Preference.user.phone = phone
        }
    }

    /** Home for a signed-in user, as the SMS step opens it. */
    fun home(phone: String): HomeActivity {
        signIn(phone)
        return start(Intent(app, HomeActivity::class.java))
    }

    /** Starts the app from its launcher entry. */
    fun <T : Activity> launch(): T {
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Waits for the next activity the app starts and brings it up. */
    fun <T : Activity> next(timeoutMs: Long = 15000): T {
        var intent: Intent? = null
        waitUntil("an activity to start", timeoutMs) {
            intent = shadowOf(app).nextStartedActivity?.takeIf { it.component != null }
            intent != null
        }
        return start(intent!!)
    }

    /** Runs [step] while the stand-in server is down; it serves the other tests again afterwards. */
    fun <T> serverDown(step: () -> T): T {
        server.unavailable = true
        try {
            return step()
        } finally {
            server.unavailable = false
        }
    }

    /** Moves a map's camera to [zoom] where it looks, as a pinch would. */
    fun zoom(map: com.yandex.mapkit.map.Map, zoom: Float) {
        map.move(com.yandex.mapkit.map.CameraPosition(map.cameraPosition.target, zoom, 0f, 0f), com.yandex.mapkit.Animation(com.yandex.mapkit.Animation.Type.LINEAR, 0f), null)
        idle()
    }

    fun screenshot(activity: Activity, file: File): File {
        val view: View = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
