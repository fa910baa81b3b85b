/*
 * Shows the About screen: the app version, the build date, and buttons that open web pages in
 * another app. Each button sends an ACTION_VIEW intent inside its own try/catch, so a failed
 * launch is only printed and the screen stays open.
 */
package uz.untec.yoto.ui.about

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle

import uz.untec.toolkit.extensions.formatted
import uz.untec.yoto.BuildConfig
import uz.untec.yoto.R
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.databinding.ActivityAboutBinding
import uz.untec.yoto.domain.local.pref.Preference

class AboutActivity : BaseActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate) {
    /**
     * All the wiring is done here, and nothing is saved to or read from the bundle.
     */
    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(Color.WHITE)
        binding.apply {
            // The version number is a fixed string. The date is formatted from
            // BuildConfig.BUILD_TIME as two-digit day, two-digit month and four-digit year, joined
            // with dots.
            tvVersion.text = getString(R.string.app_version, "2.18")
            tvVersionDate.text = BuildConfig.BUILD_TIME.formatted("dd.MM.yyyy")

            // The back arrow acts like the system back action and leaves the screen.
            ivBack.setOnClickListener { onBackPressed() }

            tvUserAgr.setOnClickListener {
                // startActivity throws if no app can handle the VIEW intent. Catching that keeps
                // the screen from crashing.
                try {
                    // The stored language becomes a path segment, so a language of "ru" opens the
                    // ru/term page.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://company-site.example/${Preference.user.language}/term")))
                }catch (e : Exception){
                    e.printStackTrace()
                }

            }

            tvUserConfAgr.setOnClickListener {
                try {
                    // Uses the same language segment as the terms link, but opens the
                    // privacy_policy page.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://company-site.example/${Preference.user.language}/privacy_policy")))
                }catch (e : Exception){
                    e.printStackTrace()
                }

            }

            // The three social buttons each open a fixed profile page in the same way.
            ivFacebook.setOnClickListener {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.company")))
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }

            ivInstagram.setOnClickListener {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_company")))
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }

            ivTikTok.setOnClickListener {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com/@example.company")))
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }

            tvCheckPlayMarket.setOnClickListener {
                try {
                    // Opens the store listing as a web address, so either the store app or a
                    // browser can handle it.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")))
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }

            tvOurSite.setOnClickListener {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://company-site.example/")))
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
        }
    }
}
