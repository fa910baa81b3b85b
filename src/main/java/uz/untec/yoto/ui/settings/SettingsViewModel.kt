/*
 * Backs a settings screen by loading the stored user's language, name, photo and notification flag
 * from Preference at construction, then writing name and notification edits straight back into
 * Preference as they happen. saveChanges and saveChangesBackground send those stored values to the
 * interactor and overwrite Preference with the server's reply. A picked photo is compressed,
 * uploaded, and the returned URL is stored and posted to image. The language buttons and logOut
 * only emit one-shot events for the screen to act on.
 */
package uz.untec.yoto.ui.settings

import android.content.Context

import androidx.lifecycle.MutableLiveData

import java.io.File

import id.zelory.compressor.Compressor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import uz.untec.toolkit.utils.LiveEvent
import uz.untec.yoto.core.base.BaseViewModel
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.ui.auth.AuthInteractor
import uz.untec.yoto.ui.auth.AuthInteractorImpl

class SettingsViewModel: BaseViewModel(){

    val interactor: AuthInteractor by lazy {
        AuthInteractorImpl()
    }

    /**
     * A snapshot of the stored language taken in init. It is never updated afterwards, so the
     * button checks below compare against the language at construction.
     */
    var language: String = ""
    var fio = MutableLiveData<String?>()
    var image = MutableLiveData<String>()

    val changeLanguage = LiveEvent<String>()
    val closeScreen = LiveEvent<Boolean>()

    val currentLanguage = MutableLiveData<String>()
    val notifyEnabled = MutableLiveData<Boolean>()

    val openLoginPage = LiveEvent<Boolean>()
    val logoutLoading = MutableLiveData<Boolean>()

    init {
        // The stored language must be non-null, or construction throws. A code other than en, ru
        // or uz leaves currentLanguage without a value.
        language = Preference.user.language!!
        when(language){
            "en" -> {
                currentLanguage.postValue("English language")
            }
            "ru" -> {
                currentLanguage.postValue("Русский язык")
            }
            "uz" -> {
                currentLanguage.postValue("O'zbek tili")
            }
        }
        fio.value = Preference.user.fio
        image.value = Preference.user.source
        notifyEnabled.value = Preference.user.isNotificationEnabled
    }



    fun processAndSavePhotoAsFile(imageUri: String, context: Context){

        vmScope.launch {
            // Compression finishes before the upload is launched, so only the compressed file is
            // sent.
            val file = Compressor.compress(context, File(imageUri))
            uploadProfilePic(file)
        }

    }

    private fun uploadProfilePic(profilePicFile: File){
        vmScope.launch {
            val url = interactor.uploadProfilePic(profilePicFile)
            Preference.user.source = url
            image.postValue(url)
        }

    }

    fun changeNotify(checked: Boolean) {
        Preference.user.isNotificationEnabled = checked
    }


    fun saveChanges() {
        vmScope.launch {
            loading.postValue(true)
            // The request is built from Preference, not from the fio LiveData, so name edits reach
            // it only through typingName. A null name is sent as an empty string.
            val fio = Preference.user.fio?:""
            val isNotify = Preference.user.isNotificationEnabled
            val response = interactor.editUserData(fio, isNotify)
            Preference.user.fio = response.name
            Preference.user.source = response.source
            Preference.user.isNotificationEnabled = response.isNotificationEnabled

            // The screen is told to close only after the reply has been stored.
            closeScreen.postValue(true)
            loading.postValue(false)
        }
    }

    // Runs in its own scope so the save is not cancelled together with the view model
    fun saveChangesBackground() {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val fio = Preference.user.fio?:""
            val isNotify = Preference.user.isNotificationEnabled
            // The launched job is not kept anywhere, so nothing can cancel it once started. A
            // failed save leaves the preferences as edited.
            try {
                val response = interactor.editUserData(fio, isNotify)
                Preference.user.fio = response.name
                Preference.user.source = response.source
                Preference.user.isNotificationEnabled = response.isNotificationEnabled
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun typingName(fio: String) {
        Preference.user.fio = fio
    }

    fun btnRussianSelected(){
        // Choosing the language that was active at construction posts nothing; applying a new
        // language is left to observers of changeLanguage.
        if (language=="ru") return
        changeLanguage.postValue("ru")
    }

    fun btnUzbekSelected(){
        if (language=="uz") return
        changeLanguage.postValue("uz")
    }

    fun btnEnglishSelected(){
        if (language=="en") return
        changeLanguage.postValue("en")
    }

    fun logOut() {
        vmScope.launch {
            logoutLoading.postValue(true)
            interactor.logout()
            // The login page is requested only after the interactor's logout call returns.
            openLoginPage.postValue(true)
            logoutLoading.postValue(false)
        }
    }

}
