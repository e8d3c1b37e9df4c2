/*
 * Runs one input screen with up to three fields: a number field, a text field and a secondary text
 * field. The input type is chosen from InputField. onCreateView binds the views by hand.
 * onViewCreated reads where the screen was opened from and the type, builds a
 * PinVerificationPresenter and wires the listeners. It then switches on the presenter's state to
 * set which fields show, with their hints, keyboards, length limits and error texts. Last, it
 * prefills the fields from the activity-scoped FormViewModel or CheckoutViewModel. The small
 * public getters, show/hide helpers and enable/disable methods all go through the nullable
 * binding, so they do nothing once the view is destroyed.
 */
package app.screens

import android.os.Bundle
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.views.ActivityDelegateFragment
import app.cinema.ui.PinVerificationPresenter
import app.databinding.StepperFormBinding
import app.ui.ViewRef
import app.extensions.prepareFragment
import app.input.InputValues
import app.viewmodel2.FormViewModel
import app.viewmodel2.CheckoutViewModel
import app.cinema.model.AccountItem
import app.cinema.model.MovieCardViewModel
import app.dispatch2.ClickDispatcher
import app.models.InputField
import app.models.InputSource
import app.models.WindowSoftInputObserver
import profile.TextChangeWatcher
import com.cytatro.R
import com.teldarex.trinum.trinumdal.input.MovieCardInputModel
import kotlinx.coroutines.launch

class InputFragment : ActivityDelegateFragment(), ViewRef {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every access uses a safe call, so code
     * that runs between those two points does nothing and does not crash.
     */
    var binding: StepperFormBinding? = null
    @JvmField var presenter: PinVerificationPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast fails with a ClassCastException if the layout's root is not a ConstraintLayout.
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_input, container, false) as ConstraintLayout
        // The binding is built positionally from findViewById results, so the argument order alone
        // decides which binding property holds which view. Reordering these lines silently swaps
        // the fields.
        binding = StepperFormBinding(
            view,
            view.findViewById<AppCompatButton>(R.id.button_input_confirm),
            view.findViewById<AppCompatEditText>(R.id.edittext_input_number),
            view.findViewById<AppCompatEditText>(R.id.edittext_input_text),
            view.findViewById<AppCompatTextView>(R.id.text_input_title),
            view.findViewById<AppCompatTextView>(R.id.text_input_second_error),
            view.findViewById<AppCompatEditText>(R.id.edittext_input_second),
            view.findViewById<AppCompatTextView>(R.id.text_input_text_error),
            view.findViewById<AppCompatTextView>(R.id.text_input_number_error),
            5
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the presenter's b before the presenter itself is dropped, so the presenter object
        // holds no reference to this fragment's views after teardown.
        presenter?.b = null
        presenter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        prepareFragment(this)
        // requireArguments throws if the fragment was created without an arguments bundle. The key
        // itself may still be missing.
        val openedFrom = requireArguments().getString("com.cytatro.InputFragment.OPEN_FROM_KEY")
        // A missing key returns null from the lambda, and an unknown name makes valueOf throw,
        // which runCatching turns into null; both fall back to PROFILE. For example "CHECKOUT"
        // gives CHECKOUT, while an absent key gives PROFILE.
        val fragmentOpenedFrom = runCatching {
            InputSource.valueOf(openedFrom ?: return@runCatching null)
        }.getOrNull() ?: InputSource.PROFILE
        // Only the absence of INPUT_TYPE defaults to EMAIL. An unknown name reaches valueOf
        // unguarded and throws IllegalArgumentException.
        val stringType = arguments?.getString("com.cytatro.cytatro.INPUT_TYPE") ?: InputField.EMAIL.name
        val purchaseType = InputField.valueOf(stringType)
        // Only the PHONE screen listens for this result, on the manager that shows the validation
        // dialog (PhoneVerifyHandler). The listener is tied to the view lifecycle, so it is
        // removed when the view is destroyed.
        if (purchaseType == InputField.PHONE) {
            childFragmentManager.setFragmentResultListener(
                "com.cytatro.InputFragment.PHONE_VALIDATION_REQUEST_KEY",
                viewLifecycleOwner
            ) { _, result ->
                // The validation dialog hands back the code sent to the phone; the phone is
                // verified again with it.
                presenter?.verifyPhone(
                    getNumberInput(),
                    result.getString("com.cytatro.PhoneValidationFragment.VALIDATION_CODE")
                )
            }
        }
        // Created after the result listener is registered. That is fine because the listener reads
        // presenter only when a result arrives, and it must exist before the type switch below
        // reads its state.
        presenter = PinVerificationPresenter(this, purchaseType, fragmentOpenedFrom)
        // Added to the view lifecycle rather than the fragment's, so it follows this view's
        // lifetime. The window is null if the fragment is not attached to an activity.
        viewLifecycleOwner.lifecycle.addObserver(WindowSoftInputObserver(activity?.window))

        binding?.apply {
            // One watcher is shared by all three fields. An edit in any of them revalidates the
            // input (kind 10).
            val listener = TextChangeWatcher(this@InputFragment, 10)
            (this.inputName as AppCompatEditText).addTextChangedListener(listener)
            (this.inputExtra as AppCompatEditText).addTextChangedListener(listener)
            (this.stepIndicator as AppCompatEditText).addTextChangedListener(listener)
            // The confirm button stores the input where the screen that opened this one reads it
            // (case 28).
            this.nextButton.setOnClickListener(ClickDispatcher(this@InputFragment, 28))
        }

        binding?.apply {
            // The locals name binding members by role. name is the number field that
            // getNumberInput reads, lastName the secondary field and additionalInput the text
            // field. errorMessage, textError and inputEmail are the errors of the number, text and
            // secondary fields. title is the confirm button and subtitle the header.
            val name = inputName as AppCompatEditText
            val lastName = stepIndicator as AppCompatEditText

            val errorMessage = stepSubtitle
            val textError = stepTitle
            val title = nextButton as AppCompatButton
            val subtitle = inputPhone as AppCompatTextView

            val additionalInput = inputExtra as AppCompatEditText

            // The Done key validates and shows the errors (kinds 0 to 2, one a field); leaving a
            // field with text in it does the same, and focusing it hides its error (modes 0 to 2).
            additionalInput.setOnEditorActionListener(DoneActionListener(this@InputFragment, 0))
            additionalInput.onFocusChangeListener = EditTextFocusListener(additionalInput, this@InputFragment, 0)

            lastName.setOnEditorActionListener(DoneActionListener(this@InputFragment, 1))
            lastName.onFocusChangeListener = EditTextFocusListener(lastName, this@InputFragment, 1)

            // The number field starts with a numeric keyboard. Branches that do not reset
            // inputType, such as PHONE, AUTH_PIN and LOOP_CARD, keep it.
            name.inputType = InputType.TYPE_CLASS_NUMBER
            name.setOnEditorActionListener(DoneActionListener(this@InputFragment, 2))
            name.onFocusChangeListener = EditTextFocusListener(name, this@InputFragment, 2)

            // The type is read back from the presenter rather than from purchaseType. If that
            // state is null, no branch runs and all fields keep their layout defaults.
            val type = presenter?.state as InputField?
            if (type != null) {
                when (type) {
                    InputField.PASSWORD, InputField.NIP -> {
                        showTextInput()
                        subtitle.text = getString(type.titleRes)
                        textError.text = getString(type.errorRes)
                        additionalInput.hint = additionalInput.resources.getString(type.hintRes)
                        additionalInput.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        // This replaces the focus listener set above, so for PASSWORD leaving the
                        // field no longer validates it; the shared text watcher still does.
                        // The error text shows only while the field is focused and empty.
                        additionalInput.onFocusChangeListener =
                            View.OnFocusChangeListener { _, hasFocus ->
                                val hasText = !additionalInput.text.isNullOrEmpty()
                                if (hasFocus && !hasText) {
                                    textError.visibility = View.VISIBLE
                                    return@OnFocusChangeListener
                                }
                                textError.visibility = View.GONE
                            }
                        hideSecondaryInput()
                        // There is no helper that hides the number field, so it is hidden through
                        // the binding directly. GONE also removes it from the constraint layout.
                        this@InputFragment.binding?.inputName?.visibility = View.GONE
                        title.text = getString(R.string.save_change)
                    }
                    InputField.EMAIL -> {
                        showTextInput()
                        subtitle.text = getString(type.titleRes)
                        additionalInput.hint = getString(type.hintRes)
                        additionalInput.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
                        hideSecondaryInput()
                        textError.text = getString(type.errorRes)
                        this@InputFragment.binding?.inputName?.visibility = View.GONE
                        title.text = getString(R.string.save_change)
                    }
                    InputField.FULL_NAME,
                    InputField.PROFILE_NAME -> {
                        showTextInput()
                        // The secondary field has no show helper, so it is made visible through
                        // the binding; it is the only branch that shows it.
                        this@InputFragment.binding?.stepIndicator?.visibility = View.VISIBLE
                        subtitle.text = getString(type.titleRes)
                        additionalInput.hint = getString(R.string.first_name)
                        // Sets only a flag with no type class, which replaces the previous
                        // inputType on the text field and likewise on lastName below.
                        additionalInput.inputType = InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
                        textError.text = getString(R.string.message_error_name)
                        (inputEmail as AppCompatTextView).text = getString(R.string.message_error_lastname)
                        lastName.inputType = InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
                        lastName.hint = getString(R.string.last_name)
                        title.text = getString(R.string.save_change)
                        this@InputFragment.binding?.inputName?.visibility = View.GONE
                    }
                    InputField.PHONE -> {
                        hideSecondaryInput()
                        hideTextInput()
                        showNumberInput()
                        subtitle.setText(R.string.change_your_user_phone)
                        errorMessage.setText(R.string.message_error_phone)
                        name.setHint(R.string.phone)
                        // Kotlin's += on the filters array builds a new array with the length
                        // filter appended and assigns it back. Any filters already on the field
                        // stay in effect.
                        name.filters += LengthFilter(InputField.PHONE.maxLength())
                        title.setText(R.string.confirm_text)
                    }
                    InputField.CODE, InputField.COUPON_CODE -> {
                        showNumberInput()
                        hideSecondaryInput()
                        hideTextInput()
                        name.hint = getString(type.hintRes)
                        // Replaces the numeric type set before the switch with only the
                        // auto-complete flag, so CODE and COUPON_CODE no longer get a number
                        // keyboard.
                        name.inputType = InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
                        subtitle.text = getString(type.titleRes)
                        title.text = getString(R.string.add_text)
                        errorMessage.text = getString(type.errorRes)
                    }
                    InputField.MOVIE_CARD,
                    InputField.POINTS_CARD -> {
                        showNumberInput()
                        hideSecondaryInput()
                        // Card entry uses two visible fields: the card number in the number field
                        // and its NIP in the text field.
                        showTextInput()
                        name.hint = resources.getString(R.string.movie_card_hint)
                        // Both card kinds are capped at MOVIE_CARD's maximum length, including
                        // POINTS_CARD.
                        name.filters += LengthFilter(InputField.MOVIE_CARD.maxLength())
                        // Replaces the EditTextFocusListener set above for mode 2. The first
                        // argument is the binding, because this inside apply refers to the
                        // binding.
                        name.onFocusChangeListener =
                            CardNumberFocusListener(this, name, this@InputFragment, type)
                        // Added alongside the shared TextChangeWatcher, so each edit to the card
                        // number reaches both watchers.
                        name.addTextChangedListener(FormattingTextWatcher(type, this, name, 0))
                        errorMessage.text = getString(R.string.message_error_number_moviecard)
                        textError.text = getString(R.string.message_error_number_moviecard_nip)
                        subtitle.text = getString(type.titleRes)
                        // The NIP goes in the text field, limited to MOVIE_CARD_NIP's length and
                        // switched to a plain numeric keyboard.
                        additionalInput.filters += LengthFilter(InputField.MOVIE_CARD_NIP.maxLength())
                        additionalInput.hint = getString(R.string.moviecard_nip_hint)
                        additionalInput.inputType = InputType.TYPE_CLASS_NUMBER
                        title.text = getString(R.string.add_text)
                    }
                    InputField.MOVIE_CARD_NIP,
                    InputField.VISA_PIN, InputField.CVV -> {
                        showNumberInput()
                        hideSecondaryInput()
                        hideTextInput()
                        name.filters += LengthFilter(type.maxLength())
                        name.hint = getString(type.hintRes)
                        // Adding works here as a bitwise or because the variation bit is not yet
                        // set. TYPE_CLASS_NUMBER (0x2) plus TYPE_NUMBER_VARIATION_PASSWORD (0x10)
                        // gives 0x12, a masked numeric field.
                        name.inputType = name.inputType + InputType.TYPE_NUMBER_VARIATION_PASSWORD
                        subtitle.text = getString(type.titleRes)
                        title.text = getString(R.string.add_text)
                        errorMessage.text = getString(type.errorRes)
                    }
                    InputField.AUTH_PIN -> {
                        hideSecondaryInput()
                        hideTextInput()
                        showNumberInput()
                        val text = getString(R.string.auth_pin_title)
                        // The title is built as the text, two spaces, then one more space that the
                        // ImageSpan draws as the lock icon. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                        // appended later from growing into the span.
                        val builder = SpannableStringBuilder(text)
                        builder.append("  ")
                        builder.append(
                            " ", ImageSpan(
                                requireContext(), R.drawable.ic_lock,
                                ImageSpan.ALIGN_BASELINE
                            ), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // valueOf copies the builder into an immutable spanned text, so later
                        // changes to the builder do not reach the header.
                        subtitle.text = SpannedString.valueOf(builder)
                        errorMessage.setText(R.string.auth_pin_error)
                        name.setHint(R.string.auth_pin_hint)
                        name.filters += LengthFilter(InputField.AUTH_PIN.maxLength())
                        // The letter spacing is 0.5 em, so each PIN digit sits half a character
                        // width from the next.
                        name.letterSpacing = 0.5f
                        title.setText(R.string.confirm_text)
                    }
                    // These two types set no hint and no length limit, and they keep the numeric
                    // keyboard from before the switch.
                    InputField.EXTERNAL_SIGN_IN_AUTH_PIN, InputField.LOOP_CARD -> {
                        hideSecondaryInput()
                        hideTextInput()
                        showNumberInput()
                        subtitle.setText(R.string.loop_card_title)
                        errorMessage.setText(R.string.message_error_loop_card)
                        title.setText(R.string.confirm_text)
                    }
                    else -> Unit
                }
            }
            // Validation runs once with the initial, still empty fields. The three errors are
            // hidden after it, so the screen opens with no error text whatever validateInput did
            // to them.
            presenter?.validateInput()
            hideNumberError()
            hideSecondaryError()
            hideTextError()
        }

        // Prefills the inputs with the values already known to the screen that opened this one
        presenter?.let { presenter ->
            val authPin = presenter.b as? InputFragment
            if (authPin != null) {
                // Only PROFILE and CHECKOUT sources prefill anything; any other source leaves the
                // fields as the switch set them.
                when (presenter.extra) {
                    InputSource.PROFILE -> {
                        val parentActivity = authPin.getBaseActivity()
                        // ViewModelProvider on the activity returns the instance shared by all
                        // fragments of that activity, so this reads what other screens stored
                        // there.
                        val variable = ViewModelProvider(parentActivity)[FormViewModel::class.java]
                        // If the account has not loaded yet, the value is null and the fields are
                        // not prefilled.
                        val user = variable.account.value as AccountItem?
                        if (user != null) {
                            // Only these types are prefilled from the user, from the fields that
                            // the confirm button (ClickDispatcher case 28) stores them in. Any
                            // other type, PASSWORD too (the account holds none), sets all three
                            // fields to the InputValues defaults.
                            val initialData = when (presenter.state) {
                                // For EMAIL, only the text field receives a value, taken from
                                // user.phone; the number and secondary fields get the InputValues
                                // defaults.
                                InputField.EMAIL -> InputValues(text = user.phone)
                                InputField.FULL_NAME,
                                InputField.PROFILE_NAME -> InputValues(
                                    text = user.title ?: "",
                                    secondText = user.firstName
                                )
                                InputField.PHONE -> InputValues(numberText = user.middleName ?: "")
                                else -> InputValues()
                            }
                            authPin.binding?.apply {
                                (inputName as AppCompatEditText).setText(initialData.numberText)
                                (inputExtra as AppCompatEditText).setText(initialData.text)
                                (stepIndicator as AppCompatEditText).setText(initialData.secondText)
                            }
                        }
                    }
                    InputSource.CHECKOUT -> {
                        val parentActivity = authPin.getBaseActivity()
                        val variable = ViewModelProvider(parentActivity)[CheckoutViewModel::class.java]
                        when (presenter.state) {
                            // The number and secondary fields are cleared explicitly, and a
                            // missing promo value becomes an empty text field.
                            InputField.EMAIL -> {
                                // promoLive holds the text the checkout's confirm stored (case 28).
                                val email = variable.promoLive.value as String? ?: ""
                                authPin.binding?.apply {
                                    (inputName as AppCompatEditText).setText("")
                                    (inputExtra as AppCompatEditText).setText(email)
                                    (stepIndicator as AppCompatEditText).setText("")
                                }
                            }
                            InputField.MOVIE_CARD,
                            InputField.POINTS_CARD -> {
                                // A card that has not been stored yet is null, and the fields are
                                // then left untouched.
                                val card = variable.confirmLive.value as MovieCardViewModel?
                                if (card != null) {
                                    // The stored card is repacked into a MovieCardInputModel, and
                                    // its null code or nip becomes an empty string before filling
                                    // the fields.
                                    val model = MovieCardInputModel(card.code, card.nip, null, null, null)
                                    val code = model.code ?: ""
                                    val nip = model.nip ?: ""
                                    authPin.binding?.apply {
                                        (inputName as AppCompatEditText).setText(code)
                                        (inputExtra as AppCompatEditText).setText(nip)
                                        (stepIndicator as AppCompatEditText).setText("")
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * When the binding or the field's text is null, Any?.toString() yields the text "null", not an
     * empty string. The same holds for the two getters below.
     */
    fun getTextInput() = (binding?.inputExtra as AppCompatEditText?)?.text.toString()
    fun getNumberInput() = (binding?.inputName as AppCompatEditText?)?.text.toString()
    fun getSecondaryInput() = (binding?.stepIndicator as AppCompatEditText?)?.text.toString()
    fun hideNumberError() {
        // GONE removes the view from layout, so the constraint layout closes the gap the error
        // text would take. INVISIBLE would keep the space.
        binding?.stepSubtitle?.visibility = View.GONE
    }

    fun hideSecondaryError() {
        // inputEmail holds the secondary field's error, the last-name message in the name branch.
        binding?.inputEmail?.visibility = View.GONE
    }

    fun hideSecondaryInput() {
        // Hides the secondary field that getSecondaryInput reads. Its error is hidden separately
        // by hideSecondaryError.
        binding?.stepIndicator?.visibility = View.GONE
    }

    fun showTextInput() {
        // Shows inputExtra, the field that getTextInput reads.
        binding?.inputExtra?.visibility = View.VISIBLE
    }

    fun showNumberInput() {
        // Shows inputName, the field that getNumberInput reads.
        binding?.inputName?.visibility = View.VISIBLE
    }

    fun hideTextInput() {
        binding?.inputExtra?.visibility = View.GONE
    }

    fun hideTextError() {
        // stepTitle holds the text field's error, which is textError in onViewCreated.
        binding?.stepTitle?.visibility = View.GONE
    }

    /** The confirm dialog's main button (NotificationParams kind 22): confirms the entry as the next button does. */
    fun onConfirmed() {
        // Builds a new dispatcher on each call and passes the root view as the clicked view.
        // requireView throws if the view is already destroyed.
        ClickDispatcher(this, 28).onClick(requireView())
    }

    fun closeInput() {
        // lifecycleScope runs the pop on the main thread and drops it if the fragment's lifecycle
        // is destroyed first. popBackStack itself is applied asynchronously by the fragment
        // manager.
        lifecycleScope.launch {
            parentFragmentManager.popBackStack()
        }
    }

    fun enableConfirmButton() {
        // Does nothing when the binding is null, so calls after onDestroyView are ignored; the
        // same holds for disableConfirmButton.
        binding?.nextButton?.isEnabled = true
    }

    fun disableConfirmButton() {
        binding?.nextButton?.isEnabled = false
    }
}
