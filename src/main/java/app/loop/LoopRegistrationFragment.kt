/*
 * Runs a registration form screen: it inflates the layout, checks that every expected view exists,
 * and wraps the views in a LayoutBinding that lives only while the view does. onViewCreated fills
 * the fields from the activity-scoped ProductGroupViewModel and writes each edit back to it. It
 * also sets up the favourite-cinema drop-down and creates the PaymentSheetManager, then starts
 * loading cinemas through CinemaManager with a LoopRegistrationPresenter. A confirmed payment
 * makes that presenter verify the payment on a main-looper handler. onDestroyView detaches the
 * presenter, cancels its pending retry, logs abandonment and drops the binding.
 */
package app.loop

import android.os.Handler
import android.os.Looper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Space
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doAfterTextChanged
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import app.shared.SharedScreen as FragmentCallbacks
import app.billing.addFragment
import app.profile.Dismisslistener
import app.cinema2.CinemaPresenter
import app.cinema2.LoopRegistrationPresenter
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import app.ui.ViewRef
import app.databinding.LayoutBinding
import app.cinema.model.DaySelection
import app.cinema.model.DialogViewModel
import app.stripe.PaymentCallbacks
import app.stripe.PaymentSheetManager
import app.user.Analytics
import app.user.AnalyticsAction
import app.user.AnalyticsClickEvent
import app.user.EventStatus
import androidx.viewbinding.ViewBindings
import app.ui.util.TransitionType
import app.viewmodel2.CheckoutViewModel
import app.viewmodel2.IEActionType
import app.viewmodel2.ProductGroupViewModel
import app.ui.views.ActivityDelegateFragment
import kotlin.math.roundToInt

class LoopRegistrationFragment : ActivityDelegateFragment(), ViewRef {
    /**
     * Set only at the end of onViewCreated, so isInitialized stays false until the cinema request
     * has been started; the payment confirm callback and onDestroyView both cast it to
     * LoopRegistrationPresenter.
     */
    lateinit var presenter: FragmentCallbacks
    /**
     * Non-null from onCreateView until onDestroyView; every access goes through ?. so callbacks
     * that arrive after the view is gone do nothing.
     */
    @JvmField
    var binding: LayoutBinding? = null

    /**
     * Scoped to the activity rather than this fragment, so the typed form values outlive a
     * destroyed view and are restored when it is created again.
     */
    val registrationViewModel: ProductGroupViewModel by activityViewModels()
    val loopViewModel: CheckoutViewModel by activityViewModels()
    lateinit var cinemaAutoComplete: PaymentSheetManager

    /**
     * Covers all four DaySelection entries through an exhaustive when; returns null for any of
     * them once the binding has been cleared.
     */
    fun getGenreCheckBox(daySelection: DaySelection): AppCompatCheckBox? {
        return when (daySelection) {
            DaySelection.FEMALE -> binding?.femaleCheckBox
            DaySelection.MALE -> binding?.maleCheckBox
            DaySelection.NON_BINARY -> binding?.nonBinaryCheckBox
            DaySelection.NOT_SPECIFIED -> binding?.notSpecifiedCheckBox
        }
    }
    
    /**
     * Does nothing while the fragment has no activity; otherwise it adds the success screen over
     * the fullscreen container with a bottom-to-top transition.
     */
    fun openNextScreen() {
        activity?.supportFragmentManager?.let {
            it.addFragment(
                LoopCardSuccessFragment(),
                R.id.base_container_fullscreen,
                TransitionType.BOTTON_TO_TOP
            )
        }
    }
    
    /**
     * A null message falls back to the generic unknown-error text; the dialog offers retry as its
     * main button and close on the left.
     */
    override fun showError(message: String?) {
        showDialog(DialogViewModel(
            message = message ?: getString(R.string.error_unknown),
            buttonMainID = R.string.retry_text,
            buttonLeftID = R.string.close_text,
            dialogListener = Dismisslistener()
        ), false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val root: View = inflater.inflate(R.layout.fragment_loop_registration_form, container, false)

        // Every view of the layout must be present; the first missing one is reported by its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        val scrollViewBottomSpaceView = requireChild<Space>(R.id.bottom_space)
        // The result is discarded; the call only fails inflation early if the back button is
        // missing, like the unassigned title lookups below.
        requireChild<AppCompatImageView>(R.id.button_loop_register_back)
        val sendButton = requireChild<AppCompatButton>(R.id.button_loop_register_user_confirmation)
        val femaleCheckBox = requireChild<AppCompatCheckBox>(R.id.checkbox_loop_register_user_genre_female)
        val maleCheckBox = requireChild<AppCompatCheckBox>(R.id.checkbox_loop_register_user_genre_male)
        val nonBinaryCheckBox = requireChild<AppCompatCheckBox>(R.id.checkbox_loop_register_user_genre_non_binary)
        val notSpecifiedCheckBox = requireChild<AppCompatCheckBox>(R.id.checkbox_loop_register_user_genre_not_specified)
        val birthdateInput = requireChild<AppCompatTextView>(R.id.input_loop_register_user_birthdate)
        val lastNameInput = requireChild<AppCompatEditText>(R.id.input_loop_register_user_f_last_name)
        val cinemaInput = requireChild<AppCompatAutoCompleteTextView>(R.id.input_loop_register_user_fav_cinema)
        val firstNameInput = requireChild<AppCompatEditText>(R.id.input_loop_register_user_first_name)
        val motherLastNameInput = requireChild<AppCompatEditText>(R.id.input_loop_register_user_m_last_name)
        val phoneInput = requireChild<AppCompatEditText>(R.id.input_loop_register_user_phone)
        val nestedScrollView = requireChild<NestedScrollView>(R.id.nested_scroll_view_loop_register_user)
        val titleText = requireChild<AppCompatTextView>(R.id.text_loop_loop_register_title)
        val birthdateText = requireChild<AppCompatTextView>(R.id.text_loop_register_user_birthdate)
        val birthdateErrorText = requireChild<AppCompatTextView>(R.id.text_loop_register_user_error_birthdate)
        val lastNameErrorText = requireChild<AppCompatTextView>(R.id.text_loop_register_user_f_last_name_error)
        requireChild<AppCompatTextView>(R.id.text_loop_register_user_f_last_name_title)
        val cinemaErrorText = requireChild<AppCompatTextView>(R.id.text_loop_register_user_fav_cinema_error)
        requireChild<AppCompatTextView>(R.id.text_loop_register_user_fav_cinema_title)
        val firstNameErrorText = requireChild<AppCompatTextView>(R.id.text_loop_register_user_first_name_error)
        requireChild<AppCompatTextView>(R.id.text_loop_register_user_first_name_title)
        val genreErrorText = requireChild<AppCompatTextView>(R.id.text_loop_register_user_genre_error)
        requireChild<AppCompatTextView>(R.id.text_loop_register_user_genre_title)
        val motherLastNameErrorText = requireChild<AppCompatTextView>(R.id.text_loop_register_user_m_last_name_error)
        requireChild<AppCompatTextView>(R.id.text_loop_register_user_m_last_name_title)
        val phoneErrorText = requireChild<AppCompatTextView>(R.id.text_loop_register_user_phone_error)
        requireChild<AppCompatTextView>(R.id.text_loop_register_user_phone_title)

        // The layout's root must be a ConstraintLayout, otherwise this cast throws.
        binding = LayoutBinding(
            root as ConstraintLayout,
            scrollViewBottomSpaceView = scrollViewBottomSpaceView,
            sendButton = sendButton,
            femaleCheckBox = femaleCheckBox,
            maleCheckBox = maleCheckBox,
            nonBinaryCheckBox = nonBinaryCheckBox,
            notSpecifiedCheckBox = notSpecifiedCheckBox,
            birthdateInput = birthdateInput,
            lastNameInput = lastNameInput,
            cinemaInput = cinemaInput,
            firstNameInput = firstNameInput,
            motherLastNameInput = motherLastNameInput,
            phoneInput = phoneInput,
            nestedScrollView = nestedScrollView,
            titleText = titleText,
            birthdateText = birthdateText,
            birthdateErrorText = birthdateErrorText,
            lastNameErrorText = lastNameErrorText,
            cinemaErrorText = cinemaErrorText,
            firstNameErrorText = firstNameErrorText,
            genreErrorText = genreErrorText,
            motherLastNameErrorText = motherLastNameErrorText,
            phoneErrorText = phoneErrorText
        )
        return root
    }

    /**
     * Clearing the listener and cancelling the pending retry keeps presenter callbacks from
     * reaching a view that no longer exists; the abandonment event is logged whenever a presenter
     * had been set, whatever state the form reached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if(::presenter.isInitialized) {
            with(presenter as LoopRegistrationPresenter) {
                listener = null
                cancelPendingRetry()
            }
            
            Analytics.logEvent(AnalyticsClickEvent.REGISTRATION_ABANDONED, AnalyticsAction.ACTION, status = EventStatus.UNCOMPLETED)
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back goes through the activity's back dispatcher. A confirmed card starts the payment
        // status check on the main looper; the success screen opens once the payment is settled.
        cinemaAutoComplete = PaymentSheetManager(this, PaymentCallbacks(
            onError = { activity?.onBackPressedDispatcher?.onBackPressed() },
            onConfirm = {
                showLoading(null)
                with(presenter as LoopRegistrationPresenter) {
                    // The handler is created on the first confirmation only and reused after that,
                    // so repeated confirmations share one main-looper handler.
                    if (handler == null) handler = Handler(Looper.getMainLooper())
                    verifyStripePayment()
                }
            }
        ))
        binding?.run {
            // In sign-up mode the cinema field cannot be focused or edited, and the phone keyboard
            // shows a Done action; other categories keep the field and change the button and title
            // texts instead.
            if (registrationViewModel.category == IEActionType.SIGN_UP) {
                phoneInput.imeOptions = EditorInfo.IME_ACTION_DONE
                cinemaInput.isFocusable = false
                cinemaInput.isEnabled = false
            } else {
                sendButton.setText(R.string.button_loop_register_send)
                titleText.setText(R.string.loop_register_migration_renewal_title)
            }
            sendButton.setOnClickListener(PaymentSubmitClickListener(this@LoopRegistrationFragment, 0))
            // Each field is filled before its listener is attached, so restoring a value does not
            // write it straight back. The pairs are first name to name, mother's last name to
            // code, last name to label and phone to description.
            registrationViewModel.name?.let { firstNameInput.setText(it) }
            firstNameInput.doAfterTextChanged { registrationViewModel.name = it?.toString() }
            registrationViewModel.code?.let { motherLastNameInput.setText(it) }
            motherLastNameInput.doAfterTextChanged { registrationViewModel.code = it?.toString() }
            registrationViewModel.label?.let { lastNameInput.setText(it) }
            lastNameInput.doAfterTextChanged { registrationViewModel.label = it?.toString() }
            registrationViewModel.description?.let { phoneInput.setText(it) }
            phoneInput.doAfterTextChanged { registrationViewModel.description = it?.toString() }
            // The birthdate field is only filled from imageUrl here; nothing in this method writes
            // typed text back to the model.
            registrationViewModel.imageUrl?.let { birthdateInput.setText(it) }
            birthdateInput.setOnClickListener(PaymentSubmitClickListener(this@LoopRegistrationFragment, 1))
            // Gaining focus runs the same action as a click, so keyboard navigation into the field
            // reacts just as a tap does.
            birthdateInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) PaymentSubmitClickListener(this@LoopRegistrationFragment, 1).onClick(birthdateInput)
            }
            // The stored selection is checked before any change listeners exist, so restoring it
            // does not trigger a write.
            registrationViewModel.sessionConfig?.let { getGenreCheckBox(it)?.isChecked = true }
            for (gender in DaySelection.entries) {
                // Only a check writes the model; unchecking a box leaves sessionConfig holding its
                // previous value.
                getGenreCheckBox(gender)?.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) registrationViewModel.sessionConfig = gender
                }
            }
            // The list opens both on a tap and on focus, because a tap on a field that already has
            // focus fires no focus change.
            cinemaInput.setOnClickListener { cinemaInput.showDropDown() }
            cinemaInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) cinemaInput.showDropDown()
            }
            // Any change of text, whether typed or picked from the list, hides the cinema error
            // message.
            cinemaInput.doAfterTextChanged { cinemaErrorText.visibility = View.GONE }
            // Drop-down opens half the field's height below it
            cinemaInput.doOnLayout { cinemaInput.dropDownVerticalOffset = (cinemaInput.height * 0.5).roundToInt() }
            // Clearing focus after a pick means the next focus gain fires the focus listener again
            // and reopens the list.
            cinemaInput.setOnItemClickListener { _, _, _, _ ->
                cinemaInput.clearFocus()
            }
        }
        // The payload starts empty, so the presenter holds a list before any cinemas arrive.
        val loopPresenter = LoopRegistrationPresenter(this, 3)
        loopPresenter.payload = emptyList<Any>()
        showLoading(null)
        // The loading indicator is shown before the request starts, and the results come back
        // through CinemaPresenter, which wraps both the presenter and this fragment.
        CinemaManager.getAllCinemas(CinemaPresenter(loopPresenter, this))
        // Assigned only after the request is started; from here on, isInitialized in onDestroyView
        // is true.
        presenter = loopPresenter
    }
}
