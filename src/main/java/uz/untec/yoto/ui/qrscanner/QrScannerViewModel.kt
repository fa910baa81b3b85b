/*
 * Turns scanned QR text into a device lookup and tracks the flash toggle. detect runs the lookup
 * in vmScope and reports progress through loading, the result through device, serial and
 * deviceFind, and RemoteException messages through errorText.
 */
package uz.untec.yoto.ui.qrscanner

import android.os.RemoteException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import uz.untec.toolkit.utils.LiveEvent
import uz.untec.yoto.core.base.BaseViewModel
import uz.untec.yoto.domain.remote.response.Device

class QrScannerViewModel : BaseViewModel() {

    var detectJob: Job? = null
    var detectedText: String? = null

    /**
     * qr code orqali topilgan device
     */
    var device: Device? = null

    /**
     * flash light status
     */
    var flashLightStatus = false

    /**
     * interactor
     */
    val interactor: QrScannerInteractor by lazy { QrScannerInteractorImpl() }

    /**
     * device found event
     */
    val deviceFind = LiveEvent<Boolean>()

    /**
     * serial
     */
    var serial: String = ""

    /**
     * error text
     */
    val errorText = LiveEvent<String>()

    /**
     * flash open close
     */
    val turnOnFlash = LiveEvent<Boolean>()

    /**
     * qr scanning
     */
    fun detect(text: String) {
        // Repeated frames with the same text are ignored, so a code is looked up once until
        // different text is scanned.
        if (detectedText == text) return
        detectedText = text
        detectJob?.cancel()
        detectJob = vmScope.launch {
            loading.postValue(true)
            try {
                val response = interactor.findByQr(text)
                // serial and device are set only after findByQr returns, so a failed lookup keeps
                // the previous values.
                serial = text
                device = response
                deviceFind.postValue(true)
            } catch (e: RemoteException) {
                errorText.postValue(e.message)
            }
            loading.postValue(false)
        }
    }

    /**
     * on flash click
     */
    fun flashClicked() {
        // Each click flips the stored state and posts it, so the first click posts true.
        flashLightStatus = !flashLightStatus
        turnOnFlash.postValue(flashLightStatus)
    }
}
