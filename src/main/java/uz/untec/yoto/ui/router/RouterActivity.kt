/*
 * Picks the app's first screen: it may play a splash animation and stores the root status and
 * device identity in Preference once. It then observes three RouterViewModel navigation events and
 * calls route(). Whichever event fires, its coroutine polls until the animation stops, then starts
 * the target activity and finishes this one. checkRoot runs before fillDeviceInfo because the info
 * string includes the stored root flag.
 */
package uz.untec.yoto.ui.router

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Fit
import com.scottyab.rootbeer.RootBeer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uz.click.evo.data.local.dto.others.DeviceModel
import uz.untec.yoto.R
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.ui.auth.phone.PhoneInputActivity
import uz.untec.yoto.ui.home.HomeActivity
import uz.untec.yoto.ui.ride.RideActivity

class RouterActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key; when it is true the splash layout is never set and isPlaying reports
         * false.
         */
        const val NO_PLAY = "NO_PLAY"

        /**
         * Skips the splash by default; a launch intent without this extra plays it.
         */
        fun getInstance(activity: Activity, noPlay: Boolean = true): Intent {
            val intent = Intent(activity, RouterActivity::class.java)
            intent.putExtra(NO_PLAY, noPlay)
            return intent
        }
    }

    val viewModel: RouterViewModel by viewModels()

    fun isPlaying(): Boolean {
        // A missing or non-Boolean extra counts as false, so the animation plays.
        val noPlay = (intent?.extras?.get(NO_PLAY) as? Boolean) ?: false
        // With noPlay true no layout was set, so the view lookup is skipped.
        return if (!noPlay) {
            findViewById<RiveAnimationView>(R.id.rive_view).isPlaying
        } else false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        val noPlay = (intent?.extras?.get(NO_PLAY) as? Boolean) ?: false
        if (!noPlay) {
            setContentView(R.layout.activity_splash)
            val riveAnimationView = findViewById<RiveAnimationView>(R.id.rive_view)
            riveAnimationView.setRiveResource(
                R.raw.yoto_animations,
                stateMachineName = "State Machine",
                artboardName = "Loading",
                fit = Fit.FILL
            )
            riveAnimationView.play()
        }

        checkRoot()
        fillDeviceInfo()

        // Each route waits until the splash animation has stopped before switching screens
        viewModel.openRegisterScreen.observe(this) {
            lifecycleScope.launch {
                // Waits at least 100 ms, then checks again every 100 ms; an animation that stops
                // at 350 ms lets navigation happen at about 400 ms.
                do delay(100) while (isPlaying())
                startActivity(Intent(this@RouterActivity, PhoneInputActivity::class.java))
                finish()
            }
        }
        // Null sessions are ignored, so no screen opens for that value.
        viewModel.openRideScreen.observe(this) { sessions ->
            if (sessions == null) return@observe
            lifecycleScope.launch {
                do delay(100) while (isPlaying())
                startActivity(RideActivity.getSessionIntent(this@RouterActivity, ArrayList(sessions)))
                finish()
            }
        }
        viewModel.openMainScreen.observe(this) {
            lifecycleScope.launch {
                do delay(100) while (isPlaying())
                startActivity(Intent(this@RouterActivity, HomeActivity::class.java))
                finish()
            }
        }
        viewModel.route()
    }

    fun fillDeviceInfo() {
        // Runs only while no info is stored, so later launches keep the first name and info.
        if (Preference.device.info.isNullOrEmpty()) {
            // Fallbacks keep every pipe-separated field filled when the model or ID lookup fails.
            val deviceName = DeviceModel.getDeviceName() ?: "MODEL NOT DEFINE"
            val deviceId = try {
                Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
                "undef"
            }
            Preference.device.name = "$deviceName|ANDROID|$deviceId"

            // The fields are a fixed literal, the SDK level, the release, the model and the root
            // flag that checkRoot set.
            Preference.device.info =
                "2.18" + "|" +
                        Build.VERSION.SDK_INT + "|" +
                        Build.VERSION.RELEASE + "|" +
                        deviceName + "|" +
                        "Rooted: ${Preference.device.isRooted}"
        }
    }

    private fun checkRoot() {
        // Runs once: rootChecked is set even if RootBeer throws, which leaves isRooted unchanged
        // and never retried.
        if (!Preference.device.rootChecked) {
            try {
                Preference.device.isRooted = RootBeer(this).isRooted
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Preference.device.rootChecked = true
        }
    }
}
