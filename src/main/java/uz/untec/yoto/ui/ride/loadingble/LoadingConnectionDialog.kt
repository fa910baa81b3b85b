package uz.untec.yoto.ui.ride.loadingble

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import uz.untec.yoto.databinding.FragmentLoadingConnectionBinding

/**
 * Full-screen loader shown while the ride screen connects to the scooter. It is added to and
 * removed from the ride screen's dialog container by its class-name tag.
 */
class LoadingConnectionDialog : Fragment() {

    private var _binding: FragmentLoadingConnectionBinding? = null
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoadingConnectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root takes every touch, so the ride screen below cannot be used while it shows.
        binding.flContainer.setOnTouchListener { _, _ -> true }
        binding.ripple.startRippleAnimation()
    }

    override fun onDestroyView() {
        binding.ripple.stopRippleAnimation()
        _binding = null
        super.onDestroyView()
    }
}
