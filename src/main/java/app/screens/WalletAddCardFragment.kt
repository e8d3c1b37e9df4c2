/*
 * Shows the form for adding a wallet card: number, PIN, expiration date, card type, and a scan
 * button. onCreateView binds twelve required child views into WalletAddCardBinding and throws when
 * one is missing. onViewCreated then creates a WalletCardPresenter for this fragment, registers a
 * back-press callback, builds the iconed title and attaches filters, watchers and listeners.
 * onDestroyView unlinks the presenter and drops the binding, so neither outlives the view. The
 * scan launcher and the two lazy values are created along with the fragment, since
 * registerForActivityResult must be called before the fragment is created.
 */
package app.screens

import app.adapter.ArrayAdapterFixed
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import app.app.billboard3.ScanResultCallback
import app.cinema.ui.WalletCardPresenter
import app.ui.ViewRef
import app.databinding.WalletAddCardBinding
import app.dialogs.FormDialog
import app.focus.FragmentFocusListener
import app.functions.FragmentFunction
import app.suppliers.IndexedSupplier
import app.ui.views.ActivityDelegateFragment
import androidx.viewbinding.ViewBindings
import app.views.setGone
import com.cytatro.R
import com.journeyapps.barcodescanner.ScanContract
import profile.TextChangeWatcher
import ui.SpinnerSelectionListener

class WalletAddCardFragment : ActivityDelegateFragment(), ViewRef {

    /**
     * Presenter for this View.
     */
    var presenter: WalletCardPresenter? = null

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: WalletAddCardBinding? = null

    var dialog: FormDialog? = null

    /** The card-type spinner's adapter, set when the card types arrive. */
    lateinit var cardTypeAdapter: ArrayAdapterFixed

    /**
     * As a field initializer this registers during construction, which the Activity Result API
     * requires; scan results go to ScanResultCallback.
     */
    val scanLauncher = registerForActivityResult(ScanContract(), ScanResultCallback(this, 11))

    /**
     * Both lazy values are computed on first access, not when the fragment is constructed.
     */
    val lazyViewFactory = lazy(FragmentFunction(this, 28))
    val lazyProviderFactory = lazy(IndexedSupplier(23))

    /**
     * Inflates the layout and binds its views; throws if a required view is missing.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_wallet_add_card, container, false)
        // id tracks the lookup in progress, so the thrown error names the view that is missing.
        var id = R.id.button_wallet_add_card_confirm
        run {
            val confirmButton = ViewBindings.findChildViewById<View>(view, id) as AppCompatButton? ?: return@run
            id = R.id.button_wallet_add_card_scan
            val scanButton = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageButton? ?: return@run
            id = R.id.button_wallet_add_card_type
            val typeButton = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageButton? ?: return@run
            id = R.id.input_wallet_add_card_expiration_date
            val expirationDate = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.input_wallet_add_card_number
            val numberInput = ViewBindings.findChildViewById<View>(view, id) as AppCompatEditText? ?: return@run
            id = R.id.input_wallet_add_card_pin
            val pinInput = ViewBindings.findChildViewById<View>(view, id) as AppCompatEditText? ?: return@run
            id = R.id.spinner_wallet_add_card_type
            val typeSpinner = ViewBindings.findChildViewById<View>(view, id) as AppCompatSpinner? ?: return@run
            id = R.id.text_wallet_add_card_auth_input_error
            val authInputError = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_wallet_add_card_auth_input_title
            val authInputTitle = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_wallet_add_card_number_error
            val numberError = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_wallet_add_card_title
            val title = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_wallet_add_card_type_error
            val typeError = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run

            // The layout's root must be a LinearLayout, or this cast throws.
            val layout = view as LinearLayout
            binding = WalletAddCardBinding(
                layout, confirmButton, scanButton, typeButton, expirationDate, numberInput, pinInput,
                typeSpinner, authInputError, authInputTitle, numberError, title, typeError
            )
            return layout
        }
        val resourceName = view.resources.getResourceName(id)
        // For example, a layout without the PIN field fails with a message ending in
        // id/input_wallet_add_card_pin.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Called when the Fragment's view has been detached.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // The safe call leaves nothing to do when no presenter was created.
        presenter?.b = null
        presenter = null
        // Code running after this point must handle a null binding.
        binding = null
    }

    /**
     * Creates the presenter and wires up the form's inputs and buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh presenter is made each time the view is created, matching its release in
        // onDestroyView.
        presenter = WalletCardPresenter(this)

        // Bound to viewLifecycleOwner, the back callback is removed when the view is destroyed, so
        // recreated views do not pile up callbacks.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, androidx.fragment.app.p0_2(this, 17, false))

        val binding = this.binding
        if (binding != null) {
            val confirmButton = binding.buttonWalletAddCardConfirm
            val expirationDateView = binding.inputWalletAddCardExpirationDate
            val pinInput = binding.inputWalletAddCardPin
            val cardInput = binding.inputWalletAddCardNumber
            val title = binding.textWalletAddCardTitle

            // Title followed by a non-breaking space and the card icon.
            val builder = SpannableStringBuilder(getString(R.string.wallet_add_card_title))
            builder.append("\u00a0")
            // The ImageSpan draws over this second space; text appended later does not join the
            // span.
            builder.append("\u00a0", ImageSpan(requireContext(), R.drawable.ic_wallet_add_card, ImageSpan.ALIGN_BASELINE), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            title.setText(SpannedString.valueOf(builder))

            // Adds the 19-character cap to the field's existing filters instead of replacing them.
            cardInput.setFilters(cardInput.getFilters() + InputFilter.LengthFilter(19))
            // The new BooleanRef gives this watcher a flag of its own that persists across its
            // calls.
            cardInput.addTextChangedListener(FormattingTextWatcher(this, kotlin.jvm.internal.Ref.BooleanRef(), binding, 1))

            binding.spinnerWalletAddCardType.setOnItemSelectedListener(SpinnerSelectionListener(this, 1))

            binding.buttonWalletAddCardType.setOnClickListener(BindingClickListener(binding, 4))

            pinInput.addTextChangedListener(TextChangeWatcher(this, 13))
            // The PIN uses the same append pattern, capped at 3 characters.
            pinInput.setFilters(pinInput.getFilters() + InputFilter.LengthFilter(3))

            // The expiration date is an AppCompatTextView, so it is driven by click and focus
            // listeners rather than by typing.
            expirationDateView.setOnClickListener(PhysicalCardValidationClickListener(this, 0))
            expirationDateView.setOnFocusChangeListener(FragmentFocusListener(this, 12))

            // Confirm starts hidden, but its click handler is set now so it already works once
            // something shows it.
            confirmButton.setGone()
            confirmButton.setOnClickListener(PhysicalCardValidationClickListener(this, 1))

            // PhysicalCardValidationClickListener serves the date, confirm and scan views, told
            // apart by codes 0, 1 and 2.
            binding.buttonWalletAddCardScan.setOnClickListener(PhysicalCardValidationClickListener(this, 2))
        }
    }

}
