/*
 * Shows the screen for taking and uploading a ride photo, and keeps its state in the RideViewModel
 * shared with the host activity. Taps post flags to that view model to close the screen or ask for
 * the camera. The upload-loading LiveData swaps the camera button for a progress bar while an
 * upload runs. The binding exists only between onCreateView and onDestroyView.
 */
package uz.untec.yoto.ui.ride.takepick

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import uz.untec.toolkit.extensions.gone
import uz.untec.toolkit.extensions.show
import uz.untec.toolkit.extensions.updateColor
import uz.untec.yoto.R
import uz.untec.yoto.core.base.BaseActivity
import uz.untec.yoto.databinding.FragmentTakePicBinding
import uz.untec.yoto.ui.ride.RideViewModel

class TakePictureFragment : Fragment() {

    private var _binding: FragmentTakePicBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding, so use it only while the view
     * exists.
     */
    val binding get() = _binding!!

    /**
     * Scoped to the activity, so flags posted here reach the activity and any other fragment that
     * uses the same RideViewModel.
     */
    val viewModel by activityViewModels<RideViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTakePicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.pbUploadingPhoto.updateColor(R.color.white)
        // Closing is blocked while a photo upload is in progress
        binding.ivBackButton.setOnClickListener {
            if (viewModel.uploadPictureLoading.value != true)
                viewModel.openTakePictureFragment.postValue(false)
        }
        binding.ivBack.setOnClickListener {
            if (viewModel.uploadPictureLoading.value != true)
                viewModel.openTakePictureFragment.postValue(false)
        }

        binding.tvOpenCamera.setOnClickListener {
            // Only raises the flag; this fragment starts no camera itself.
            viewModel.openTakePicture.postValue(true)
        }

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and the binding
        // is never read after it is cleared.
        viewModel.uploadPictureLoading.observe(viewLifecycleOwner) {
            if (it) {
                binding.tvOpenCamera.gone()
                binding.pbUploadingPhoto.show()
            } else {
                binding.tvOpenCamera.show()
                binding.pbUploadingPhoto.gone()
            }
        }

    }

    override fun onDestroyView() {
        (requireActivity() as? BaseActivity<*>)?.setStatusBarColor(Color.WHITE, true)
        super.onDestroyView()
        // Dropping the binding lets the view be collected while the fragment instance may still be
        // kept.
        _binding = null
    }

}
