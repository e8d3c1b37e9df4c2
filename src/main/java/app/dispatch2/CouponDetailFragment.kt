/*
 * Shows one coupon's detail screen in one of two modes, chosen by a boolean read from the fragment
 * arguments in onCreate. That read must happen before onViewCreated, which uses the flag to show
 * either the coupon-code group or the activation button and to pick how far the back action pops.
 * onViewCreated also builds a CouponsFragment helper, wires the back, activation and
 * copy-to-clipboard buttons, and builds the two date labels with icons. onDestroyView releases the
 * binding and the helper once the view is gone.
 */
package app.dispatch2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.FragmentManager

import app.cinema.model.DialogViewModel
import app.cinema.ui.CouponsFragment
import app.events.ToggleCallbacks
import app.ui.ViewRef
import app.ui.views.ActivityDelegateFragment
import app.viewmodel2.CouponCategoryViewModel
import app.viewutil.ViewVisibility

import com.cytatro.R
import com.cytatro.databinding.FragmentCouponDetailBinding

class CouponDetailFragment : ActivityDelegateFragment(), ViewRef {

    val viewModel by activityViewModels<CouponCategoryViewModel>()
    /**
     * True shows the coupon code and pops one back-stack entry on back; false shows the activation
     * button and pops the whole stack.
     */
    private var active = false

    fun showCouponNotFound() {
        showDialog(
            DialogViewModel(
                titleID = R.string.coupons_detail_not_found,
                buttonMainID = R.string.back_text,
                dialogListener = object : ToggleCallbacks {
                    // The dialog's main button removes this screen by popping one back-stack
                    // entry; closing the dialog does nothing.
                    override fun onOpen() = parentFragmentManager.popBackStack()
                    override fun onClose() = Unit
                }
            ),
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if no arguments bundle was set; getBoolean returns false when
        // the key is absent, so a missing flag gives the inactive mode.
        active = requireArguments().getBoolean(ARG_ACTIVE)
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned root view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentCouponDetailBinding.inflate(inflater, container, false).also { binding = it }.root

    /**
     * Non-null only between onCreateView and onDestroyView, so view code reads it with a safe
     * call.
     */
    var binding: FragmentCouponDetailBinding? = null

    private var backHandler: CouponsFragment? = null

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping these references keeps the destroyed view hierarchy from being retained while
        // the fragment instance stays on the back stack.
        backHandler?.b = null
        backHandler = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When active, pops one entry; otherwise pops every entry, back to the main screen.
        val onBackClickListener = {
            if (active) parentFragmentManager.popBackStack()
            else parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // Kept in backHandler so onDestroyView can release it together with the binding.
        val handler = CouponsFragment(this, 3)
        handler.bindCouponDetail()
        backHandler = handler
        binding?.run {
            // LinkMovementMethod lets clickable spans in the terms and description texts respond
            // to taps.
            textCouponTerms.movementMethod = LinkMovementMethod.getInstance()
            textCouponDescription.movementMethod = LinkMovementMethod.getInstance()
            ViewVisibility.setVisible(groupCouponCode, active)
            ViewVisibility.setVisible(buttonCouponActivation, !active)
            buttonBack.setOnClickListener {
                onBackClickListener()
            }
            // The activation button is visible only when active is false, so this listener always
            // takes the branch that clears the whole back stack.
            buttonCouponActivation.setOnClickListener {
                onBackClickListener()
            }
            buttonCouponCodeClipboard.setOnClickListener {
                // If the code view has no text, the click returns without copying or showing the
                // toast.
                val text = textCouponCode.text?.toString() ?: return@setOnClickListener
                (requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
                        as? ClipboardManager)?.setPrimaryClip(
                    ClipData.newPlainText(
                        requireContext().getString(R.string.activity_coupons_detail_clipboard_label),
                        text
                    )
                )
                // The cast above uses as?, so if the service is not a ClipboardManager nothing is
                // copied, yet this toast still appears.
                Toast.makeText(requireContext(), R.string.coupons_clipboard_success, Toast.LENGTH_SHORT).show()
            }
            // The single space is drawn as the icon, three spaces follow as a gap, then the
            // localized label. SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended text out of the icon
            // span.
            textCouponActiveDateLabel.text = SpannedString.valueOf(SpannableStringBuilder().apply {
                append(
                    " ",
                    ImageSpan(requireContext(), R.drawable.ic_coupon_active_date, ImageSpan.ALIGN_BASELINE),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append("   ")
                append(requireContext().getString(R.string.coupon_detail_activation_date_label))
            })
            // Same layout as the activation label, using the limit-date icon and label.
            textCouponLimitDateLabel.text = SpannedString.valueOf(SpannableStringBuilder().apply {
                append(
                    " ",
                    ImageSpan(requireContext(), R.drawable.ic_coupon_limit_date, ImageSpan.ALIGN_BASELINE),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append("   ")
                append(requireContext().getString(R.string.coupon_detail_limit_date_label))
            })
        }
    }

    companion object {
        /**
         * Bundle key under which the active flag is read in onCreate.
         */
        private const val ARG_ACTIVE = "com.cytatro.CouponDetailFragment.ACTIVE"
    }
}
