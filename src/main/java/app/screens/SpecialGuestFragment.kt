/*
 * Builds the special-guest form, with barcode, birthday and IE-code fields, and connects it to an
 * IeLinkFragment presenter. onCreateView binds the required children by hand into a
 * StepperFormBinding. onViewCreated picks the input source from the host activity, sets up the
 * toolbar and back handling, and attaches filters and listeners to each field. It also observes
 * the presenter's view model and listens for a fragment result. onDestroyView clears the
 * presenter's b, the presenter and the binding, and the next onViewCreated creates a fresh
 * presenter.
 */
package app.screens

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.views.ActivityDelegateFragment
import app.ui.views.BaseActivity
import com.cytatro.R
import com.cytatro.cytatro.views.activities.CheckoutActivity
import app.views.ViewUtils as ViewBindingUtils
import app.databinding.StepperFormBinding
import app.events.CheckoutActivityCallback
import app.focus.FragmentFocusListener
import app.ui.ViewRef
import app.models.InputSource
import app.cinema.ui.PinFlowCallback
import app.cinema.ui.IeLinkFragment
import app.cinema.ui.ValidationCallback
import app.ui.util.FunctionObserver

class SpecialGuestFragment : ActivityDelegateFragment(), ViewRef {
    @JvmField
    var presenter: IeLinkFragment? = null

    var binding: StepperFormBinding? = null

    var autoFocus = true
    /**
     * Registered in onViewCreated against the view lifecycle, so it is removed when the view is
     * destroyed.
     */
    val backPressCallback = androidx.fragment.app.p0_2(this, 14)

    var firstResume = true

    /** Whether the form asks for the link code (IeLinkFragment validates it) instead of the IE code: the member-ID section shows first. */
    var isLinkCodeStep = true

    /**
     * Does nothing when the binding is null, as after onDestroyView.
     */
    fun hideOverlay() {
        binding?.stepSubtitle?.visibility = View.GONE
    }

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_special_guest, container, false)
        // Every required child is looked up the same way; a missing ID throws a
        // NullPointerException naming the resource, so a layout mismatch fails at inflation.
        val inputBarcode =
            ViewBindingUtils.findChildViewById(rootView, R.id.edittext_special_guest_barcode) as AppCompatEditText?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rootView.getResources().getResourceName(R.id.edittext_special_guest_barcode)
                    )
                )
        val inputBirthday =
            ViewBindingUtils.findChildViewById(rootView, R.id.edittext_special_guest_birthday) as AppCompatEditText?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rootView.getResources().getResourceName(R.id.edittext_special_guest_birthday)
                    )
                )
        val inputIecode =
            ViewBindingUtils.findChildViewById(rootView, R.id.edittext_special_guest_iecode) as AppCompatEditText?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rootView.getResources().getResourceName(R.id.edittext_special_guest_iecode)
                    )
                )
        val footer =
            ViewBindingUtils.findChildViewById(rootView, R.id.footer_special_guest) as AppCompatButton?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rootView.getResources().getResourceName(R.id.footer_special_guest)
                    )
                )
        // The hint image, and the hint text below, are only checked for presence and are not
        // passed to the binding.
        ViewBindingUtils.findChildViewById(rootView, R.id.image_special_guest_hint) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.image_special_guest_hint)
                )
            )
        val errorBarcode =
            ViewBindingUtils.findChildViewById(rootView, R.id.text_special_guest_error_barcode) as AppCompatTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rootView.getResources().getResourceName(R.id.text_special_guest_error_barcode)
                    )
                )
        val errorIecode =
            ViewBindingUtils.findChildViewById(rootView, R.id.text_special_guest_error_iecode) as AppCompatTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rootView.getResources().getResourceName(R.id.text_special_guest_error_iecode)
                    )
                )
        ViewBindingUtils.findChildViewById(rootView, R.id.text_special_guest_hint) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.text_special_guest_hint)
                )
            )
        val viewMemberId =
            ViewBindingUtils.findChildViewById(rootView, R.id.view_ie_member_id) as LinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rootView.getResources().getResourceName(R.id.view_ie_member_id)
                    )
                )
        val viewIecode =
            ViewBindingUtils.findChildViewById(rootView, R.id.view_iecode) as LinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rootView.getResources().getResourceName(R.id.view_iecode)
                    )
                )
        val layout = rootView as RelativeLayout
        // Views go into the binding by position; onViewCreated reads them back under the binding's
        // own property names, such as inputName for the barcode field.
        binding = StepperFormBinding(
            layout,
            inputBarcode,
            inputBirthday,
            inputIecode,
            footer,
            errorBarcode,
            errorIecode,
            viewMemberId,
            viewIecode
        )
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter's b is cleared first, then the presenter and binding are dropped;
        // onViewCreated rebuilds both.
        presenter?.let {
            it.b = null
        }
        presenter = null
        binding = null
    }

    public override fun onViewCreated(fragmentView: View, savedInstanceState: Bundle?) {
        // The host activity decides the source: CheckoutActivity gives CHECKOUT and any other host
        // gives PROFILE. The source also decides whether the back button shows and which observers
        // are added.
        val source =
            if (activity is CheckoutActivity) {
                InputSource.CHECKOUT
            } else {
                InputSource.PROFILE
            }
        presenter = IeLinkFragment(this, source)
        (requireActivity() as? BaseActivity)?.let { baseActivity ->
            baseActivity.setupViews()
            if (activity !is CheckoutActivity) {
                baseActivity.showBackButton()
            }
        }
        // Using viewLifecycleOwner ties the callback to this view, so it is removed on
        // onDestroyView and added again with the next view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressCallback
        )
        binding?.apply {
            val inputIecode = this.inputPhone as AppCompatEditText
            (inputEmail as LinearLayout).visibility = View.VISIBLE
            (stepIndicator as LinearLayout).visibility = View.GONE

            val inputBarcode = this.inputName as AppCompatEditText
            // += appends to the existing filters array instead of replacing it, keeping any
            // filters set in the layout; the barcode is capped at 16 characters.
            inputBarcode.filters += InputFilter.LengthFilter(16) as InputFilter
            // Each barcode listener is built with index 0 and each birthday listener with index 1,
            // keeping the shared listener classes paired with the same field.
            inputBarcode.setOnEditorActionListener(
                DoneEditorActionListener(
                    this@SpecialGuestFragment, 0
                )
            )
            inputBarcode.setOnFocusChangeListener(
                SpecialGuestFocusListener(
                    this@SpecialGuestFragment, inputBarcode, 0
                )
            )
            inputBarcode.addTextChangedListener(
                InputWatcher(this, inputBarcode, this@SpecialGuestFragment, 0)
            )

            val inputBirthday = this.inputExtra as AppCompatEditText
            // The birthday field is capped at 13 characters, again appended to any existing
            // filters.
            inputBirthday.filters += InputFilter.LengthFilter(13) as InputFilter
            inputBirthday.setOnEditorActionListener(
                DoneEditorActionListener(
                    this@SpecialGuestFragment, 1
                )
            )
            inputBirthday.setOnFocusChangeListener(
                SpecialGuestFocusListener(
                    this@SpecialGuestFragment, inputBirthday, 1
                )
            )
            inputBirthday.addTextChangedListener(
                InputWatcher(this, inputBirthday, this@SpecialGuestFragment, 1)
            )

            // The IE-code field reacts to clicks through BackClickListener action 0, the same
            // class the next button uses with action 1.
            inputIecode.setOnClickListener(BackClickListener(this@SpecialGuestFragment, 0))
            inputIecode.setOnFocusChangeListener(
                FragmentFocusListener(this@SpecialGuestFragment, 11)
            )
            (nextButton as AppCompatButton).setOnClickListener(BackClickListener(this@SpecialGuestFragment, 1))
        }
        // Observers are added only when the presenter's b is a non-null SpecialGuestFragment, and
        // they use that fragment's view lifecycle, so they stop with the view.
        presenter?.let { presenter ->
            (presenter.b as SpecialGuestFragment?)?.let { fragment ->
                val lifecycle = fragment.viewLifecycleOwner
                val viewModel = presenter.viewModel
                viewModel.linkCode.observe(
                    lifecycle, FunctionObserver(11, PinFlowCallback(1, presenter))
                )
                viewModel.code.observe(
                    lifecycle, FunctionObserver(11, PinFlowCallback(2, presenter))
                )
                viewModel.birthDate.observe(
                    lifecycle, FunctionObserver(11, ValidationCallback(presenter, viewModel, 1))
                )
                // The account is observed only in checkout; the profile flow never observes it.
                if (source == InputSource.CHECKOUT) {
                    viewModel.account.observe(
                        lifecycle, FunctionObserver(11, PinFlowCallback(3, presenter))
                    )
                }
            }
        }
        // The fragment itself is the lifecycle owner, so results reach this listener only while it
        // is at least started, and the listener is removed when the fragment is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "com.cytatro.InputFragment.REQUEST_KEY",
            this,
            androidx.fragment.app.j0_2(CheckoutActivityCallback(this, 5))
        )
    }
}
