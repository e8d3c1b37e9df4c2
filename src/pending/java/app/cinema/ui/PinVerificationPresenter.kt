package app.cinema.ui

import android.util.Base64
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.m_2
import androidx.lifecycle.ViewModelProvider
import app.ui.views.BaseFragment
import app.cinema.callbacks.PresenterResultCallback
import app.cinema.data.NipUpdateListener
import app.cinema.data.PhoneVerificationListener
import app.cinema.data.Preferences
import app.cinema.events.EventUtils
import app.screens.InputFragment
import app.cinema.model.InputScreenConfig
import app.cinema.model.InputType
import app.cinema.model.TutorialType
import app.cinema.navigation.FragmentUtils
import app.cinema.nip.NipUpdateFragment
import app.cinema.transitions.TransitionAnimation
import app.cinema.tutorial.TutorialFragment
import app.cinema.validation.Validators
import app.cinema.viewmodels.NipUpdateViewModel
import app.cinema.viewmodels.TutorialViewModel
import app.views.ViewUtils
import app.cinema.webauth.WebAuthFragment
import com.teldarex.trinum.trinumdal.input.PostMeIENipUpdateInput
import com.teldarex.trinum.trinumdal.input.PostVerifyPhoneInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import java.security.SecureRandom

/**
 * One presenter backs four screens, and each constructor decides what state and extra hold.
 * Methods that cast them must only run for the matching screen: the validate methods need an
 * InputType state, the NIP methods a NipUpdateViewModel, and markTutorialShown a TutorialType with
 * a TutorialViewModel in extra.
 */
class PinVerificationPresenter : m_2<Any> {

    @JvmField
    val state: Any?

    @JvmField
    var extra: Any? = null

    constructor(view: WebAuthFragment) : super(view, 3) {
        // 32 random bytes encode with NO_WRAP to a 44-character Base64 string with no line breaks
        // (11 groups of 3 bytes, 4 characters each, the last one padded).
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        state = Base64.encodeToString(bytes, Base64.NO_WRAP)
        extra = "://USERNAME:PASSWORD@"
    }

    constructor(fragment: NipUpdateFragment) : super(fragment, 3) {
        val store = fragment.viewModelStore
        val factory = fragment.defaultViewModelProviderFactory
        // Scoped to the fragment's own store, so the view model lives only as long as this
        // fragment.
        val vmProvider = ViewModelProvider(store, factory, fragment.defaultViewModelCreationExtras)
        state = vmProvider.get(NipUpdateViewModel::class)
    }

    constructor(view: TutorialFragment, tutorialType: TutorialType) : super(view, 3) {
        state = tutorialType
        val activity = view.baseActivity()
        // Scoped to the activity's store, so any fragment of the same activity that asks for
        // TutorialViewModel gets this same instance.
        val store = activity.viewModelStore
        val factory = activity.defaultViewModelProviderFactory
        val vmProvider = ViewModelProvider(store, factory, activity.defaultViewModelCreationExtras)
        extra = vmProvider.get(TutorialViewModel::class)
    }

    constructor(fragment: InputFragment, inputType: InputType, config: InputScreenConfig?) : super(fragment, 3) {
        state = inputType
        extra = config
    }

    /**
     * Runs on each change and only toggles submit, branching on the InputType ordinal, so
     * reordering InputType constants changes which rule applies. It never reveals errors, it only
     * clears them on valid input. It does nothing once the fragment is gone, and an ordinal above
     * 11 throws.
     */
    fun validateInput() {
        val inputType = state as InputType
        val fragment = b as InputFragment? ?: return

        when (inputType.ordinal) {
            0 -> {
                if (Validators.isValidEmail(fragment.primaryInput())) {
                    (b as InputFragment?)?.enableSubmit()
                } else {
                    (b as InputFragment?)?.disableSubmit()
                }
            }
            1 -> {
                if (Validators.isValidPhoneNumber(fragment.primaryInput())) {
                    (b as InputFragment?)?.enableSubmit()
                } else {
                    (b as InputFragment?)?.disableSubmit()
                }
            }
            2, 3 -> {
                if (!fragment.primaryInput().isBlank() && !fragment.secondaryInput().isBlank()) {
                    fragment.enableSubmit()
                } else {
                    fragment.disableSubmit()
                }
            }
            4, 5 -> {
                if (!fragment.cardInput().isBlank()) {
                    fragment.hideCardError()
                    fragment.enableSubmit()
                } else {
                    fragment.disableSubmit()
                }
            }
            6, 7 -> {
                val nipString = fragment.primaryInput()
                val cardString = fragment.cardInput()
                var isCardValid = false
                var isValid = false

                // The card must match the exact length and start with the case-sensitive prefix.
                if (cardString.length == InputType.MOVIE_CARD.inputLength() && cardString.startsWith(InputType.MOVIE_CARD.prefix(), ignoreCase = false)) {
                    fragment.hideCardError()
                    isCardValid = true
                }

                // Valid only when both the card and its NIP are valid
                if (nipString.length == InputType.MOVIE_CARD_NIP.inputLength() || nipString.length == InputType.MOVIE_CARD_NIP.inputLength() - 1) {
                    fragment.hidePrimaryError()
                    isValid = isCardValid
                }

                if (isValid)
                    fragment.enableSubmit()
                else
                    fragment.disableSubmit()
            }
            8, 10 -> {
                val pv = fragment.cardInput()
                if (pv.length == inputType.inputLength()) {
                    fragment.hideCardError()
                    fragment.enableSubmit()
                } else {
                    fragment.disableSubmit()
                }
            }
            9 -> {
                val pv = fragment.cardInput()
                // A single character keeps submit disabled. Anything from 2 up to inputLength
                // characters is accepted.
                if (pv.length in 2..inputType.inputLength()) {
                    fragment.hideCardError()
                    fragment.enableSubmit()
                } else {
                    fragment.disableSubmit()
                }
            }
            11 -> {
                val pv = fragment.cardInput()
                if (pv.length == inputType.inputLength() && !pv.isBlank()) {
                    fragment.hideCardError()
                    fragment.enableSubmit()
                } else {
                    fragment.disableSubmit()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Applies the same rules as validateInput but also reveals the error views on failure. Types
     * 2–5 and 11 only toggle submit and show no error.
     */
    fun validateAndShowErrors() {
        val inputType = state as InputType
        val fragment = b as InputFragment? ?: return

        when (inputType.ordinal) {
            0 -> {
                if (Validators.isValidEmail(fragment.primaryInput())) {
                    (b as InputFragment?)?.enableSubmit()
                    (b as InputFragment?)?.hidePrimaryError()
                } else {
                    (b as InputFragment?)?.disableSubmit()
                    (b as InputFragment?)?.binding?.primaryError?.visibility = View.VISIBLE
                }
            }
            1 -> {
                if (Validators.isValidPhoneNumber(fragment.primaryInput())) {
                    fragment.enableSubmit()
                    fragment.hidePrimaryError()
                } else {
                    fragment.disableSubmit()
                    fragment.binding?.primaryError?.visibility = View.VISIBLE
                }
            }
            2, 3 -> {
                if (!fragment.primaryInput().isBlank() && !fragment.secondaryInput().isBlank()) {
                    fragment.enableSubmit()
                } else {
                    fragment.disableSubmit()
                }
            }
            4, 5 -> {
                if (!fragment.cardInput().isBlank()) {
                    fragment.enableSubmit()
                } else {
                    fragment.disableSubmit()
                }
            }
            6, 7 -> {
                val nipString = fragment.primaryInput()
                val cardString = fragment.cardInput()
                var isCardValid: Boolean
                var isValid = false

                if (cardString.length == InputType.MOVIE_CARD.inputLength() && cardString.startsWith(InputType.MOVIE_CARD.prefix(), ignoreCase = false)) {
                    (b as InputFragment?)?.hideCardError()
                    isCardValid = true
                } else {
                    fragment.binding?.cardError?.visibility = View.VISIBLE
                    isCardValid = false
                }

                // A blank NIP shows no error here
                if (nipString.length != InputType.MOVIE_CARD_NIP.inputLength() && nipString.length != InputType.MOVIE_CARD_NIP.inputLength() - 1 && !nipString.isBlank()) {
                    fragment.binding?.primaryError?.visibility = View.VISIBLE
                } else {
                    fragment.hidePrimaryError()
                    isValid = isCardValid
                }

                if (isValid)
                    fragment.enableSubmit()
                else
                    fragment.disableSubmit()
            }
            8, 10 -> {
                if (fragment.cardInput().length == inputType.inputLength()) {
                    fragment.enableSubmit()
                    fragment.hideCardError()
                } else {
                    fragment.disableSubmit()
                    fragment.binding?.cardError?.visibility = View.VISIBLE
                }
            }
            9 -> {
                val pv = fragment.cardInput()
                if (pv.length in 2..inputType.inputLength()) {
                    fragment.enableSubmit()
                    fragment.hideCardError()
                } else {
                    fragment.disableSubmit()
                    fragment.binding?.cardError?.visibility = View.VISIBLE
                }
            }
            11 -> {
                val pv = fragment.cardInput()
                if (pv.length == inputType.inputLength() && !pv.isBlank()) {
                    fragment.hideCardError()
                    fragment.enableSubmit()
                } else {
                    fragment.disableSubmit()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun updateErrorVisibility() {
        val vm = state as NipUpdateViewModel

        // A null NIP counts as no error, so the message stays hidden until something is entered.
        val shouldShowError = (vm.nip.d() as String?)?.let {
            !isValidNipLength(it)
        } ?: false

        // Skipped once the fragment or its binding is gone, for example after its view is
        // destroyed.
        val presenter = (b as NipUpdateFragment?) ?: return
        val binding = presenter.binding ?: return
        ViewUtils.setVisible(binding.errorText as AppCompatTextView, shouldShowError)
    }

    fun submitNipUpdate() {
        val presenter = b as NipUpdateFragment?
        if (presenter != null) {
            (presenter as BaseFragment).showLoading(null)
        }

        val vm = state as NipUpdateViewModel
        // extra is not set by the NipUpdateFragment constructor, so it is null unless assigned
        // after construction.
        val model = PostMeIENipUpdateInput(vm.nip.d() as String?, extra as String?)

        val success = PresenterResultCallback(this, 1)
        val failure = PresenterResultCallback(this, 2)
        UserManager.getInstance().postMeIENipUpdate(model, NipUpdateListener(success, failure))
    }

    fun verifyPhone(email: String, code: String) {
        val presenter = b as InputFragment?
        if (presenter != null) {
            (presenter as BaseFragment).showLoading(null)
        }

        val model = PostVerifyPhoneInputModel(email, code)

        // Both callbacks capture the email, and the mode number tells them apart.
        val success = PhoneVerificationCallback(this, email, 0)
        val failure = PhoneVerificationCallback(this, email, 1)
        UserManager.getInstance().postVerifyPhone(model, PhoneVerificationListener(success, failure))
    }

    fun markTutorialShown() {
        // Each tutorial has its own flag key, and TutorialType ordinals must stay in this order.
        // Renaming a key loses the stored flag, so that tutorial would show again.
        val key = when ((state as TutorialType).ordinal) {
            0 -> "v5.0-HomeTutorial"
            1 -> "v5.0-NavigationDrawer"
            2 -> "v5.0-ProfileIEDetailTutorial"
            3 -> "v5.0-ProfileIELoggedTutorial"
            4 -> "v5.0-ZoneBillboardTutorial"
            5 -> "v5.0-CinemasTutorial"
            else -> throw NoWhenBranchMatchedException()
        }

        val prefs = Preferences.sharedPreferences
        val editor = prefs?.edit()

        // Without shared preferences the flag is not saved, but the event still fires and the
        // fragment is still removed.
        if (editor != null) {
            editor.putBoolean(key, true)
            // apply writes in the background without blocking the calling thread.
            editor.apply()
        }

        EventUtils.emit((extra as TutorialViewModel).tutorialEvent)

        (b as TutorialFragment?)?.let { FragmentUtils.removeFragment(it.F()?.q(), it, TransitionAnimation.RIGHT_TO_LEFT) }
    }

    companion object {
        @JvmStatic
        fun isValidNipLength(nip: String): Boolean {
            // If inputLength() were 4, NIPs of 2, 3 or 4 characters would be valid.
            return nip.length in 2..InputType.NIP.inputLength()
        }
    }
}
