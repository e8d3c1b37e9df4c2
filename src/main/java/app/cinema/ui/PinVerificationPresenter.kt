/*
 * Enables or disables an input screen's confirm button from field lengths and formats. It also
 * submits NIP updates and phone verification through UserManager and records that a tutorial was
 * shown. Validation switches on the InputType ordinal held in state and reads the fragment's text,
 * secondary and number inputs. The network calls first show loading on the view. They then pass a
 * pair of callbacks, told apart by a mode number, that carry the outcome back to this presenter.
 * Each method casts b to its screen's fragment type and skips the screen work when that is null.
 */
package app.cinema.ui

import android.util.Base64
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.ScreenPresenter
import androidx.lifecycle.ViewModelProvider
import app.ui.ViewRef
import app.profile.PinCallback as PresenterResultCallback
import app.user.UserManagerSyncListener as NipUpdateListener
import app.user.UserManagerListener as PhoneVerificationListener
import app.user.PreferencesStore
import app.cinema.events.EventUtils
import app.screens.InputFragment
import app.models.InputSource as InputScreenConfig
import app.models.InputField as InputType
import app.models.TutorialType
import app.billing.attachFragment
import profile.NipGenerationFragment as NipUpdateFragment
import app.ui.util.TransitionType
import app.tutorial.BaseTutorialFragment as TutorialFragment
import app.validation.FieldValidator
import app.viewmodel2.FormViewModel
import app.viewmodel2.CardDetailViewModel
import app.views.ViewUtils
import app.cinema.webauth.WebAuthFragment
import com.teldarex.trinum.trinumdal.input.PostMeIENipUpdateInput
import com.teldarex.trinum.trinumdal.input.PostVerifyPhoneInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import java.security.SecureRandom

/**
 * One presenter backs four screens, and each constructor decides what state and extra hold.
 * Methods that cast them must only run for the matching screen: the validate methods need an
 * InputType state, the NIP methods a FormViewModel, and markTutorialShown a TutorialType with
 * a CardDetailViewModel in extra.
 */
class PinVerificationPresenter : ScreenPresenter<Any> {

    /**
     * State is assigned exactly once, in whichever constructor runs.
     */
    @JvmField
    val state: Any?

    @JvmField
    var extra: Any? = null

    /**
     * Thirty-two random bytes encoded with NO_WRAP give a 44-character string with no line breaks.
     */
    constructor(view: WebAuthFragment) : super(view, 3) {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        state = Base64.encodeToString(bytes, Base64.NO_WRAP)
        extra = "://USERNAME:PASSWORD@"
    }

    constructor(fragment: NipUpdateFragment) : super(fragment, 3) {
        val store = fragment.viewModelStore
        val factory = fragment.defaultViewModelProviderFactory
        // This FormViewModel is scoped to the fragment's own store, unlike the activity-scoped
        // model in the tutorial constructor.
        val vmProvider = ViewModelProvider(store, factory, fragment.defaultViewModelCreationExtras)
        state = vmProvider.get(FormViewModel::class.java)
    }

    constructor(view: TutorialFragment, tutorialType: TutorialType) : super(view, 3) {
        state = tutorialType
        val activity = view.getBaseActivity()
        // Scoped to the activity's store, so any fragment of the same activity that asks for
        // CardDetailViewModel gets this same instance.
        val store = activity.viewModelStore
        val factory = activity.defaultViewModelProviderFactory
        val vmProvider = ViewModelProvider(store, factory, activity.defaultViewModelCreationExtras)
        extra = vmProvider.get(CardDetailViewModel::class.java)
    }

    /**
     * The config may be null, and it is kept as extra without being checked.
     */
    constructor(fragment: InputFragment, inputType: InputType, config: InputScreenConfig?) : super(fragment, 3) {
        state = inputType
        extra = config
    }

    /**
     * Quiet validation: it only enables or disables the button and hides errors, and it never
     * reveals an error label.
     */
    fun validateInput() {
        val inputType = state as InputType
        val fragment = b as InputFragment? ?: return

        // Branches follow the enum's declaration order, so reordering InputType changes which rule
        // applies. Ordinals above 11 throw.
        when (inputType.ordinal) {
            0 -> {
                if (FieldValidator.isValidEmail(fragment.getTextInput())) {
                    (b as InputFragment?)?.enableConfirmButton()
                } else {
                    (b as InputFragment?)?.disableConfirmButton()
                }
            }
            1 -> {
                if (FieldValidator.isValidPhoneNumber(fragment.getTextInput())) {
                    (b as InputFragment?)?.enableConfirmButton()
                } else {
                    (b as InputFragment?)?.disableConfirmButton()
                }
            }
            // Both fields must contain a non-whitespace character.
            2, 3 -> {
                if (!fragment.getTextInput().isBlank() && !fragment.getSecondaryInput().isBlank()) {
                    fragment.enableConfirmButton()
                } else {
                    fragment.disableConfirmButton()
                }
            }
            4, 5 -> {
                if (!fragment.getNumberInput().isBlank()) {
                    fragment.hideNumberError()
                    fragment.enableConfirmButton()
                } else {
                    fragment.disableConfirmButton()
                }
            }
            6, 7 -> {
                val nipString = fragment.getTextInput()
                val cardString = fragment.getNumberInput()
                var isCardValid = false
                var isValid = false

                // The card must have exactly MOVIE_CARD's maximum length and must start with its
                // default text, with case counting.
                if (cardString.length == InputType.MOVIE_CARD.maxLength() && cardString.startsWith(InputType.MOVIE_CARD.defaultText, ignoreCase = false)) {
                    fragment.hideNumberError()
                    isCardValid = true
                }

                // Valid only when both the card and its NIP are valid
                if (nipString.length == InputType.MOVIE_CARD_NIP.maxLength() || nipString.length == InputType.MOVIE_CARD_NIP.maxLength() - 1) {
                    fragment.hideTextError()
                    // With a maximum of n, a NIP of n or n-1 characters passes. For example, if n
                    // were 4, NIPs of 3 or 4 characters pass and 2 fails. The result then equals
                    // the card check.
                    isValid = isCardValid
                }

                if (isValid)
                    fragment.enableConfirmButton()
                else
                    fragment.disableConfirmButton()
            }
            8, 10 -> {
                val pv = fragment.getNumberInput()
                // Only the exact maximum length enables the button. Shorter input is rejected.
                if (pv.length == inputType.maxLength()) {
                    fragment.hideNumberError()
                    fragment.enableConfirmButton()
                } else {
                    fragment.disableConfirmButton()
                }
            }
            9 -> {
                val pv = fragment.getNumberInput()
                // For example, if the maximum were 10, lengths 2 through 10 pass and a single
                // character fails.
                if (pv.length in 2..inputType.maxLength()) {
                    fragment.hideNumberError()
                    fragment.enableConfirmButton()
                } else {
                    fragment.disableConfirmButton()
                }
            }
            11 -> {
                val pv = fragment.getNumberInput()
                // The blank check also rejects a full-length run of spaces.
                if (pv.length == inputType.maxLength() && !pv.isBlank()) {
                    fragment.hideNumberError()
                    fragment.enableConfirmButton()
                } else {
                    fragment.disableConfirmButton()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Applies the same rules as validateInput but reveals error labels on failure. It uses
     * stepTitle for the text field and stepSubtitle for the number field.
     */
    fun validateAndShowErrors() {
        val inputType = state as InputType
        val fragment = b as InputFragment? ?: return

        when (inputType.ordinal) {
            0 -> {
                if (FieldValidator.isValidEmail(fragment.getTextInput())) {
                    (b as InputFragment?)?.enableConfirmButton()
                    (b as InputFragment?)?.hideTextError()
                } else {
                    (b as InputFragment?)?.disableConfirmButton()
                    (b as InputFragment?)?.binding?.stepTitle?.visibility = View.VISIBLE
                }
            }
            1 -> {
                if (FieldValidator.isValidPhoneNumber(fragment.getTextInput())) {
                    fragment.enableConfirmButton()
                    fragment.hideTextError()
                } else {
                    fragment.disableConfirmButton()
                    fragment.binding?.stepTitle?.visibility = View.VISIBLE
                }
            }
            2, 3 -> {
                if (!fragment.getTextInput().isBlank() && !fragment.getSecondaryInput().isBlank()) {
                    fragment.enableConfirmButton()
                } else {
                    fragment.disableConfirmButton()
                }
            }
            // Unlike validateInput, this branch does not hide the number error on success.
            4, 5 -> {
                if (!fragment.getNumberInput().isBlank()) {
                    fragment.enableConfirmButton()
                } else {
                    fragment.disableConfirmButton()
                }
            }
            6, 7 -> {
                val nipString = fragment.getTextInput()
                val cardString = fragment.getNumberInput()
                var isCardValid: Boolean
                var isValid = false

                if (cardString.length == InputType.MOVIE_CARD.maxLength() && cardString.startsWith(InputType.MOVIE_CARD.defaultText, ignoreCase = false)) {
                    (b as InputFragment?)?.hideNumberError()
                    isCardValid = true
                } else {
                    // A wrong card length or prefix reveals the number error label.
                    fragment.binding?.stepSubtitle?.visibility = View.VISIBLE
                    isCardValid = false
                }

                // A blank NIP shows no error here
                if (nipString.length != InputType.MOVIE_CARD_NIP.maxLength() && nipString.length != InputType.MOVIE_CARD_NIP.maxLength() - 1 && !nipString.isBlank()) {
                    fragment.binding?.stepTitle?.visibility = View.VISIBLE
                } else {
                    fragment.hideTextError()
                    // A blank NIP hides the error, yet it still leaves the button disabled.
                    isValid = isCardValid && !nipString.isBlank()
                }

                if (isValid)
                    fragment.enableConfirmButton()
                else
                    fragment.disableConfirmButton()
            }
            8, 10 -> {
                // A wrong length reveals the number error label instead of only disabling the
                // button.
                if (fragment.getNumberInput().length == inputType.maxLength()) {
                    fragment.enableConfirmButton()
                    fragment.hideNumberError()
                } else {
                    fragment.disableConfirmButton()
                    fragment.binding?.stepSubtitle?.visibility = View.VISIBLE
                }
            }
            9 -> {
                val pv = fragment.getNumberInput()
                if (pv.length in 2..inputType.maxLength()) {
                    fragment.enableConfirmButton()
                    fragment.hideNumberError()
                } else {
                    fragment.disableConfirmButton()
                    fragment.binding?.stepSubtitle?.visibility = View.VISIBLE
                }
            }
            11 -> {
                val pv = fragment.getNumberInput()
                if (pv.length == inputType.maxLength() && !pv.isBlank()) {
                    fragment.hideNumberError()
                    fragment.enableConfirmButton()
                } else {
                    fragment.disableConfirmButton()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * A null NIP shows no error. Otherwise the label shows when the length falls outside the range
     * that isValidNipLength accepts.
     */
    fun updateErrorVisibility() {
        val vm = state as FormViewModel

        val shouldShowError = (vm.nip.value as String?)?.let {
            !isValidNipLength(it)
        } ?: false

        val presenter = (b as NipUpdateFragment?) ?: return
        val binding = presenter.binding ?: return
        // The label is toggled only when both the fragment and its binding exist.
        ViewUtils.setVisible(binding.thirdView as AppCompatTextView, shouldShowError)
    }

    /**
     * Loading is shown before the request is sent, and PresenterResultCallback modes 1 and 2
     * handle success and failure.
     */
    fun submitNipUpdate() {
        val presenter = b as NipUpdateFragment?
        if (presenter != null) {
            (presenter as ViewRef).showLoading(null)
        }

        val vm = state as FormViewModel
        // The NIP is read from the view model at call time. The second field is whatever extra
        // holds.
        val model = PostMeIENipUpdateInput(vm.nip.value as String?, extra as String?)

        val success = PresenterResultCallback(this, 1)
        val failure = PresenterResultCallback(this, 2)
        UserManager.instance.postMeIENipUpdate(model, NipUpdateListener(success, failure))
    }

    fun verifyPhone(phone: String, authPin: String?) {
        val presenter = b as InputFragment?
        if (presenter != null) {
            (presenter as ViewRef).showLoading(null)
        }

        // The auth PIN is optional and is passed through as given, including null.
        val model = PostVerifyPhoneInputModel(phone, authPin)

        // Both callbacks capture the phone, and the mode number tells them apart.
        val success = PhoneVerifyHandler(this, phone, 0)
        val failure = PhoneVerifyHandler(this, phone, 1)
        UserManager.instance.postVerifyPhone(model, PhoneVerificationListener(success, failure))
    }

    /**
     * Writes a per-tutorial flag, then emits the shared model's tutorial event, then attaches the
     * fragment with a right-to-left transition.
     */
    fun markTutorialShown() {
        // Each tutorial ordinal maps to its own preference key. Ordinals above 5 throw before
        // anything is written.
        val key = when ((state as TutorialType).ordinal) {
            0 -> "v5.0-HomeTutorial"
            1 -> "v5.0-NavigationDrawer"
            2 -> "v5.0-ProfileIEDetailTutorial"
            3 -> "v5.0-ProfileIELoggedTutorial"
            4 -> "v5.0-ZoneBillboardTutorial"
            5 -> "v5.0-CinemasTutorial"
            else -> throw NoWhenBranchMatchedException()
        }

        val prefs = PreferencesStore.preferences
        val editor = prefs?.edit()

        if (editor != null) {
            editor.putBoolean(key, true)
            // The apply call writes asynchronously. If no preferences exist, the flag is skipped,
            // but the event and the fragment attach still run.
            editor.apply()
        }

        // This cast needs the tutorial constructor, which stores a CardDetailViewModel in extra.
        EventUtils.emit((extra as CardDetailViewModel).tutorialEvent)

        (b as TutorialFragment?)?.let { attachFragment(it.activity?.supportFragmentManager, it, TransitionType.RIGHT_TO_LEFT) }
    }

    companion object {
        @JvmStatic
        fun isValidNipLength(nip: String): Boolean {
            // The range is inclusive. For example, if the maximum were 6, lengths 2 through 6 pass
            // and 1 or 7 fail.
            return nip.length in 2..InputType.NIP.maxLength()
        }
    }
}
