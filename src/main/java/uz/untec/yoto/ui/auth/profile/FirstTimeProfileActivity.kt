/*
 * Shows a first-run profile screen and links its views to SettingsViewModel. The screen shows the
 * display phone number saved by PhoneViewModel. Name edits go to typingName, and both Next and
 * Skip call saveChanges. The view model's closeScreen event finishes the activity. Choosing a
 * language opens ChangeLanguageDialog, and the changeLanguage event then rebuilds the task so the
 * new locale takes effect.
 */
package uz.untec.yoto.ui.auth.profile

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.activity.viewModels
import androidx.core.app.TaskStackBuilder

import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.databinding.ActivityProfileFirstTimeBinding
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.ui.home.HomeActivity
import uz.untec.yoto.ui.settings.ChangeLanguageDialog
import uz.untec.yoto.ui.settings.SettingsViewModel

class FirstTimeProfileActivity : BaseActivity<ActivityProfileFirstTimeBinding>(
    ActivityProfileFirstTimeBinding::inflate
) {

    private val viewModel by viewModels<SettingsViewModel>()

    override fun init(savedInstanceState: Bundle?) {
        // init status bar
        setStatusBarColor(Color.WHITE)

        binding.tvPhoneNumber.text = Preference.user.phoneDisplay

        // Set the observer for the language change event
        viewModel.changeLanguage.observe(this) { newLanguage ->
            setNewLocale(newLanguage)
        }

        viewModel.currentLanguage.observe(this) {
            binding.tvLanguage.text = it
        }

        // setText also triggers the TextWatcher below, so each name pushed here is sent back
        // through typingName.
        viewModel.fio.observe(this) {
            binding.etYourName.setText(it)
        }

        viewModel.closeScreen.observe(this) {
            finish()
        }

        viewModel.loading.observe(this) {
            binding.btnNext.setLoading(it)
        }

        binding.etYourName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.typingName(binding.etYourName.text.toString())
            }
        })

        binding.tvLanguage.setOnClickListener {
            ChangeLanguageDialog().show(supportFragmentManager, "ChangeLanguageDialog")
        }

        // Next and Skip do the same thing: both save through the view model and wait for
        // closeScreen.
        binding.btnNext.setOnClickListener {
            viewModel.saveChanges()
        }

        binding.tvSkip.setOnClickListener {
            viewModel.saveChanges()
        }
    }

    private fun setNewLocale(language: String) {
        Preference.user.language = language
        // The first intent uses NEW_TASK and CLEAR_TASK, so the current task is replaced.
        // HomeActivity sits below a fresh copy of this screen, and both are created again under
        // the stored language.
        TaskStackBuilder.create(this)
            .addNextIntent(
                Intent(
                    this,
                    HomeActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            ).addNextIntent(
                Intent(
                    this,
                    FirstTimeProfileActivity::class.java
                )
            ).startActivities()
        // Turns off the transition animation so the restart is not visible.
        overridePendingTransition(0, 0)
        // Closes this instance; the copy started above takes its place.
        finish()
    }
}
