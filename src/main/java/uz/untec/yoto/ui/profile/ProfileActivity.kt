/*
 * Profile screen that shows the settings view model's live data and sends the user's edits back to
 * it. Observers fill in the name, photo, language and notification switch, while the text watcher,
 * the switch and the dialogs call into the view model. A new photo comes from the gallery or the
 * camera, each behind a runtime permission request, and the file path is handed to the view model.
 * Edits are saved in the background on destroy unless logout has cleared saveData first. A
 * language change rebuilds the task with home beneath a fresh profile screen.
 */
package uz.untec.yoto.ui.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.TaskStackBuilder
import com.bumptech.glide.Glide
import uz.untec.toolkit.extensions.copyFileToExternalFileDir
import uz.untec.yoto.R
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.core.manager.ChooserWithPermission
import uz.untec.yoto.core.manager.ImageChooseWithPermissionImpl
import uz.untec.yoto.databinding.ActivityProfileBinding
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.ui.home.HomeActivity
import uz.untec.yoto.ui.router.RouterActivity
import uz.untec.yoto.ui.settings.ChangeLanguageDialog
import uz.untec.yoto.ui.settings.SettingsViewModel
import uz.untec.yoto.utils.RunTimePermissionListener

class ProfileActivity : BaseActivity<ActivityProfileBinding>(ActivityProfileBinding::inflate) {

    private val viewModel: SettingsViewModel by viewModels()
    private val chooserWithPermission: ChooserWithPermission by lazy {
        ImageChooseWithPermissionImpl()
    }


    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(Color.WHITE)
        binding.tvPhoneNumber.text = Preference.user.phoneDisplay

        // Each emission runs setNewLocale, which stores the language and restarts the stack, so
        // this instance finishes.
        viewModel.changeLanguage.observe(this) {
            setNewLocale(it)
        }

        viewModel.currentLanguage.observe(this) {
            binding.tvLanguage.text = it
        }

        // LiveData delivers only after onCreate, when the TextWatcher below is already attached,
        // so this setText also passes the loaded name back through typingName.
        viewModel.fio.observe(this) {
            binding.etPersonName.setText(it)
        }

        viewModel.image.observe(this) {
            Glide.with(binding.ivProfilePhoto).load(it).error(R.drawable.no_image)
                .placeholder(R.drawable.no_image).into(binding.ivProfilePhoto)
        }

        viewModel.closeScreen.observe(this) {
            finish()
        }

        // Setting isChecked fires the checked-change listener below whenever the value actually
        // changes, which calls changeNotify with it.
        viewModel.notifyEnabled.observe(this) {
            binding.swNotify.isChecked = it
        }

        binding.etPersonName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                viewModel.typingName(binding.etPersonName.text.toString())
            }
        })

        binding.tvLanguage.setOnClickListener {
            ChangeLanguageDialog().show(supportFragmentManager, "ChangeLanguageDialog")
        }

        binding.swNotify.setOnCheckedChangeListener { _, isChecked ->
            viewModel.changeNotify(isChecked)
        }

        binding.tvLogout.setOnClickListener {
            AreYouSureLogOut().show(
                supportFragmentManager, AreYouSureLogOut::class.java.name
            )
        }

        // saveData is cleared before finish so onDestroy skips saveChangesBackground, and the
        // clear-task flags drop every activity in the task so back cannot reach this screen.
        viewModel.openLoginPage.observe(this) {
            saveData = false
            val intent = RouterActivity.getInstance(this, true)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }

        binding.ivBack.setOnClickListener { onBackPressed() }

        binding.flUploadPhoto.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.picker_title))
                .setItems(R.array.picker_items) { _, which ->
                    when (which) {
                        0 -> chooseImage()
                        1 -> takePicture()
                    }
                }.create().show()
        }

    }

    private fun chooseImage() {
        chooserWithPermission.requestReadStoragePermission(this,
            object : RunTimePermissionListener {
                override fun onGranted() {
                    val intent =
                        Intent.createChooser(chooserWithPermission.getGalleryIntent(), "")
                    pickImageFromGalleryResult.launch(intent)
                }

                // A permanently denied permission is ignored, so the tap has no visible effect.
                override fun onNeverAsk() {
                }
            }
        )
    }

    private fun takePicture() {
        chooserWithPermission.requestCameraPermission(this, object : RunTimePermissionListener {
            override fun onGranted() {
                val takePictureOnCameraIntent =
                    chooserWithPermission.getTakePictureOnCameraIntent(this@ProfileActivity)
                takePhotoCameraResult.launch(takePictureOnCameraIntent)
            }

            override fun onNeverAsk() {
            }
        })
    }

    /**
     * Registration happens in a property initializer, so it runs during construction, before the
     * activity is started, which the result API requires.
     */
    private val pickImageFromGalleryResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // A missing intent or URI ends the callback silently. Otherwise the picked content
                // is copied into the app's external files directory and that copy's path is
                // processed.
                val data = activityResult.data ?: return@registerForActivityResult
                val dataUri = data.data ?: return@registerForActivityResult
                this.copyFileToExternalFileDir(dataUri).let {
                    viewModel.processAndSavePhotoAsFile(it, this)
                }
            }
        }

    private val takePhotoCameraResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // The result intent is not read here. The path comes from getCameraPictureFile
                // instead.
                val path =
                    chooserWithPermission.getCameraPictureFile(this@ProfileActivity).absolutePath
                viewModel.processAndSavePhotoAsFile(path, this)
            }
        }

    // Cleared on logout so pending profile changes are not saved on destroy
    var saveData = true

    /**
     * The save is started before super.onDestroy, while the view model is still available.
     */
    override fun onDestroy() {
        if (saveData) viewModel.saveChangesBackground()
        super.onDestroy()
    }

    private fun setNewLocale(language: String) {
        Preference.user.language = language

        // The home intent with clear-task flags becomes the new root and the profile screen sits
        // on top, so back from the recreated profile returns to home. The zero transition hides
        // the restart.
        TaskStackBuilder.create(this)
            .addNextIntent(Intent(this, HomeActivity::class.java).also {
                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
            .addNextIntent(
                Intent(this, ProfileActivity::class.java)
            )
            .startActivities()
        overridePendingTransition(0, 0)
        finish()
    }

}
