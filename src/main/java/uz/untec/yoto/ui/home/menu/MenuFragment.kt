/*
 * Drawer menu screen that inflates its view binding, styles the find-bike row from a boolean
 * argument, and wires each row to close the drawer through the host's Listener and open another
 * activity. getInstance stores the flag in the arguments bundle, and onViewCreated reads it back.
 * Most rows defer both the close and the launch through withDelay(200). The host must set listener
 * before rows are tapped; with a null listener, activities still start but nothing closes the
 * drawer.
 */
package uz.untec.yoto.ui.home.menu

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import uz.untec.toolkit.extensions.getColorCompat
import uz.untec.toolkit.extensions.withDelay
import uz.untec.yoto.R
import uz.untec.yoto.databinding.FragmentMenuBinding
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.ui.about.AboutActivity
import uz.untec.yoto.ui.guide.GuideActivity
import uz.untec.yoto.ui.history.HistoryActivity
import uz.untec.yoto.ui.main.MainMapActivity
import uz.untec.yoto.ui.payment.PaymentTariffActivity
import uz.untec.yoto.ui.profile.ProfileActivity
import uz.untec.yoto.ui.promo.PromoActivity
import uz.untec.yoto.ui.support.SupportTypeActivity

class MenuFragment : Fragment() {

    private var _binding: FragmentMenuBinding? = null
    /**
     * The !! makes this throw if read before onCreateView assigns _binding; bindingSafe returns
     * null instead.
     */
    val binding get() = _binding!!
    val bindingSafe get() = _binding

    /**
     * Set by the host; every row and the back icon close the drawer only through this.
     */
    var listener: Listener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the flag written by getInstance; missing arguments or a non-Boolean value fall
        // back to false.
        val fromHome = (arguments?.get(FROM_HOME) as? Boolean) ?: false

        // From home the row uses the default typeface and primary text color; otherwise it is bold
        // and purple.
        if (fromHome) {
            binding.tvFindBike.typeface = Typeface.DEFAULT
            binding.tvFindBike.setTextColor(getColorCompat(R.color.primary_text_color))
        } else {
            binding.tvFindBike.typeface = Typeface.DEFAULT_BOLD
            binding.tvFindBike.setTextColor(getColorCompat(R.color.purple))
        }

        binding.llMenuPromo.setOnClickListener {
            // The close and the launch both wait for the delay, so the drawer stays open until the
            // activity starts.
            withDelay(200) {
                listener?.closeMenuDrawer()
                startActivity(Intent(requireActivity(), PromoActivity::class.java))
            }
        }
        binding.llMenuFindBike.setOnClickListener {
            // When false, a tap only closes the drawer and returns without launching
            // MainMapActivity; when true, the close and launch run after the delay.
            if (!fromHome) {
                listener?.closeMenuDrawer()
                return@setOnClickListener
            }
            withDelay(200) {
                listener?.closeMenuDrawer()
                startActivity(Intent(requireActivity(), MainMapActivity::class.java))
            }
        }
        binding.llMenuHowItWorks.setOnClickListener {
            // Unlike the other rows, the drawer closes at once and only the launch is deferred.
            listener?.closeMenuDrawer()
            withDelay(200) {
                startActivity(Intent(requireActivity(), GuideActivity::class.java))
            }
        }
        binding.llMenuProfile.setOnClickListener {
            withDelay(200) {
                listener?.closeMenuDrawer()
                startActivity(Intent(requireActivity(), ProfileActivity::class.java))
            }
        }
        binding.flMenuPayment.setOnClickListener {
            withDelay(200) {
                listener?.closeMenuDrawer()
                startActivity(Intent(requireActivity(), PaymentTariffActivity::class.java))
            }
        }
        binding.llMenuHistoryTravel.setOnClickListener {
            withDelay(200) {
                listener?.closeMenuDrawer()
                startActivity(Intent(requireActivity(), HistoryActivity::class.java))
            }
        }
        binding.llMenuSupport.setOnClickListener {
            withDelay(200) {
                listener?.closeMenuDrawer()
                startActivity(Intent(requireActivity(), SupportTypeActivity::class.java))
            }
        }
        binding.llMenuInfoAbout.setOnClickListener {
            withDelay(200) {
                listener?.closeMenuDrawer()
                startActivity(Intent(requireActivity(), AboutActivity::class.java))
            }
        }
        // Closes the drawer without starting any activity.
        binding.ivMenuBack.setOnClickListener {
            listener?.closeMenuDrawer()
        }
    }

    override fun onStart() {
        super.onStart()
        updateDrawerData()
    }

    fun updateDrawerData() {
        if (!Preference.user.fio.isNullOrEmpty()) {
            Preference.user.fio!!
        }
    }

    interface Listener {
        fun closeMenuDrawer()
    }

    companion object {
        const val FROM_HOME = "FROM_HOME"

        /**
         * A fragment built with the bare constructor has no arguments and so behaves as fromHome =
         * false.
         */
        fun getInstance(fromHome: Boolean): MenuFragment {
            val fragment = MenuFragment()
            val args = Bundle()
            args.putBoolean(FROM_HOME, fromHome)
            fragment.arguments = args
            return fragment
        }
    }
}
