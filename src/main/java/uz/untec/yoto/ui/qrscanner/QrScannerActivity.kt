/*
 * Runs a continuous camera QR scan through CaptureManager and passes each decoded text to the view
 * model's detect. When deviceFind fires, the screen either opens ConfirmRideActivity, if it was
 * started with OPEN_CONFIRM true and a LOCATION, or returns the device and serial to its caller. A
 * confirmed ride comes back through onActivityResult and is passed on with its rideId. The camera
 * starts only after the permission check, which runs from init and each onResume, and pauses in
 * onPause.
 */
package uz.untec.yoto.ui.qrscanner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import java.io.Serializable
import permissions.dispatcher.PermissionRequest
import uz.untec.toolkit.extensions.hideKeyBoard
import uz.untec.toolkit.extensions.updateColor
import uz.untec.yoto.R
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.databinding.ActivityQrScannerBinding
import uz.untec.yoto.ui.main.model.Location
import uz.untec.yoto.ui.qrscanner.confirm.ConfirmRideActivity

class QrScannerActivity :
    BaseActivity<ActivityQrScannerBinding>(ActivityQrScannerBinding::inflate) {

    val viewModel: QrScannerViewModel by viewModels()

    private var captureManager: CaptureManager? = null


    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(ResourcesCompat.getColor(resources, R.color.purple, null), false)
        binding.pbLoading.updateColor(R.color.white)
        captureManager = CaptureManager(this, binding.barcodeView)
        // Applies scan settings from the launching intent and any saved state before scanning
        // begins.
        captureManager?.initializeFromIntent(intent, savedInstanceState)
        binding.ivBack.setOnClickListener {
            hideKeyBoard()
            onBackPressed()
        }
        binding.ivBackButton.setOnClickListener {
            onBackPressed()
        }
        binding.ivFlash.setOnClickListener {
            viewModel.flashClicked()
        }
        viewModel.deviceFind.observe(this) {
            // The extras are read again on each emission, and a missing or non-Boolean
            // OPEN_CONFIRM counts as false.
            val isConfirmRide: Boolean = intent?.extras?.get(OPEN_CONFIRM) as? Boolean ?: false
            val location = intent?.extras?.get(LOCATION) as? Location
            // Both are needed: getInstance(activity, true, null) carries no location, so a found
            // device is returned to the caller instead of opening confirmation.
            if (isConfirmRide && location != null) {
                startActivityForResult(
                    ConfirmRideActivity.getInstance(
                        this,
                        viewModel.serial,
                        viewModel.device!!,
                        location
                    ),
                    CONFIRM_REQUEST
                )
            } else {
                // This local intent shadows the activity's own and carries only the result extras.
                val intent = Intent()
                intent.putExtra("device", viewModel.device!!)
                intent.putExtra("serial", viewModel.serial)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        // One value sets both the icon and the torch, and flashClicked decides what that value is.
        viewModel.turnOnFlash.observe(this) {
            if (it) {
                binding.ivFlash.setImageResource(R.drawable.ic_flash_on)
                binding.barcodeView.setTorchOn()
            } else {
                binding.ivFlash.setImageResource(R.drawable.ic_flash_off)
                binding.barcodeView.setTorchOff()
            }
        }
        viewModel.errorText.observe(this) {
            showMessageDialog(
                getString(R.string.error_title_message),
                it
            )
        }
        // decodeContinuous keeps decoding after each hit, so the same code can reach detect
        // several times; null results are skipped.
        binding.barcodeView?.decodeContinuous(object : BarcodeCallback {
            /**
             * Event callback for each barcode scan.
             * @param result Barcode result
             */
            override fun barcodeResult(result: BarcodeResult?) {
                result?.let {
                    viewModel.detect(it.text)
                }
            }

            /**
             * Currently does nothing.
             * @param resultPoints List of points
             */
            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {}
        })
        binding.tvInputHand.setOnClickListener {
            // Adds the manual-entry fragment only when no fragment with this tag is both added and
            // visible, so repeated taps do not stack copies.
            if (supportFragmentManager.findFragmentByTag(HandWriteFragment::class.java.name)
                    ?.let { it.isAdded && it.isVisible } != true
            ) {
                addFragment(
                    R.id.flContainerHand,
                    HandWriteFragment(),
                    HandWriteFragment::class.java.name,
                    true
                )
            }
        }
        showCameraWithPermissionCheck()
    }

    /**
     * Called by the permission code once CAMERA is granted, and resumes the capture manager.
     */
    fun showCamera() {
        captureManager?.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the confirmation screen is passed on; any other result closes the
        // scanner without calling setResult, so the caller gets the default cancelled result.
        if (requestCode == CONFIRM_REQUEST && resultCode == RESULT_OK) {
            val intent = Intent()
            // A missing rideId arrives as -1, and a null data gives a null extra.
            intent.putExtra("rideId", data?.getLongExtra("rideId", -1L) as Serializable?)
            intent.putExtra("device", viewModel.device!!)
            intent.putExtra("serial", viewModel.serial)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            finish()
        }
    }

    fun onCameraDenied() {
    }

    fun showRationaleForCamera(request: PermissionRequest) {
    }

    fun onCameraNeverAskAgain() {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Checking on every resume restarts the camera after a pause and picks up a permission
        // granted meanwhile.
        showCameraWithPermissionCheck()
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    companion object {
        const val CONFIRM_REQUEST = 72
        const val LOCATION = "LOCATION"
        const val OPEN_CONFIRM = "OPEN_CONFIRM"

        fun getInstance(
            activity: Activity,
            shouldOpenConfirm: Boolean = false,
            userLocation: Location? = null,
        ): Intent {
            val intent = Intent(activity, QrScannerActivity::class.java)
            intent.putExtra(OPEN_CONFIRM, shouldOpenConfirm)
            userLocation?.let {
                intent.putExtra(LOCATION, it)
            }
            return intent
        }
    }
}
