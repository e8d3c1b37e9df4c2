/*
 * Serves many input fields from one TextWatcher, with kind choosing the field and what target is
 * cast to. onTextChanged acts for kinds 0 to 2 and 8 to 12, updating view models, presenters or
 * views. afterTextChanged acts for kinds 3 to 7 on Stripe fields and treats any kind outside 0 to
 * 12 as the card PIN field, while beforeTextChanged does nothing. Each kind acts in only one of
 * the two callbacks, and a kind paired with the wrong target throws ClassCastException on the
 * first edit.
 */
package profile

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.cytatro.cytatro.views.activities.BillboardByCinemaMapActivity
import com.cytatro.cytatro.views.activities.SelectCinemaActivity
import com.stripe.android.view.BecsDebitAccountNumberEditText
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CvcEditText
import com.stripe.android.view.PostalCodeEditText
import com.stripe.android.view.StripeEditText
import app.screens.WalletAddCardFragment as FormViewModelHolder
import app.screens.InputFragment
import app.screens.RecoverPasswordFragment
import app.register.EmailVerificationFragment
import app.viewmodel2.FormViewModel
import app.cinema.ui.CinemaSelectorFragment
import app.validation.isValidEmail

// kind selects which field this watcher serves
class TextChangeWatcher(val target: Any?, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                // Null text or a null presenter leaves nip unchanged; otherwise nip mirrors each
                // keystroke, and the presenter sees it through the PinCallback observer set in
                // NipGenerationFragment.
                sequence?.let {
                    val fragment = target as NipGenerationFragment
                    val presenter = fragment.presenter
                    if (presenter != null) {
                        (presenter.state as FormViewModel).nip.value = it.toString()
                    }
                }
            }
            1 -> {
                val fragment = target as EmailVerificationFragment
                // Null text is stored as an empty string.
                fragment.binding?.email?.value = sequence?.toString() ?: ""
            }
            2 -> {
                sequence?.let {
                    // Because of type erasure, the cast checks only that target is a one-argument
                    // function; null text skips the call.
                    val nextAction = target as (String) -> Unit
                    nextAction.invoke(it.toString())
                }
            }
            8 -> {
                val mapsActivity = target as BillboardByCinemaMapActivity
                // The clear button and results list appear together for any non-empty text and
                // hide together otherwise.
                if (!sequence.isNullOrEmpty()) {
                    mapsActivity.getBinding2().clearButton.visibility = View.VISIBLE
                    mapsActivity.getBinding2().resultsRecycler.visibility = View.VISIBLE
                } else {
                    mapsActivity.getBinding2().clearButton.visibility = View.GONE
                    mapsActivity.getBinding2().resultsRecycler.visibility = View.GONE
                }
                // Null text is mapped to an empty filter, so cinemaFilter never receives null from
                // here.
                sequence?.let {
                    mapsActivity.presenter?.viewModel?.cinemaFilter?.value = sequence.toString()
                } ?: run { mapsActivity.presenter?.viewModel?.cinemaFilter?.value = "" }
            }
            9 -> {
                val selectCinemaActivity = target as SelectCinemaActivity
                // A non-empty query first clears the current selection; unlike kind 8, null text
                // is stored as null in the query.
                if (!sequence.isNullOrEmpty()) {
                    (selectCinemaActivity.presenter as CinemaSelectorFragment).selectCinema(null)
                    selectCinemaActivity.viewBinding.closeButton.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the close button's space in the layout.
                    selectCinemaActivity.viewBinding.closeButton.visibility = View.INVISIBLE
                }
                (selectCinemaActivity.presenter as CinemaSelectorFragment).viewModel.searchCinemaQuery.value = sequence?.toString()
            }
            10 -> {
                val inputFragment = target as InputFragment
                // No text is passed; validation simply runs again on every change.
                inputFragment.presenter?.validateInput()
            }
            11 -> {
                val acceptTermsButton = target as AppCompatButton

                // For example, two spaces disable the button, "a" enables it, and null disables
                // it.
                acceptTermsButton.isEnabled = sequence?.isNotBlank() == true
            }
            12 -> {
                sequence?.let {
                    val email = it.toString()
                    val recoverPasswordFragment = target as RecoverPasswordFragment
                    val presenter = recoverPasswordFragment.presenter
                    if (presenter != null) {
                        // email is stored on every change; only the button state depends on
                        // validity.
                        presenter.email = email
                        // The send button is enabled only for a valid address
                        if (email.isValidEmail()) {
                            val fragment = presenter.b as RecoverPasswordFragment?
                            fragment?.binding?.let { binding ->
                                (binding.itemList as AppCompatButton).isEnabled = true
                            }
                        } else {
                            val fragment = presenter.b as RecoverPasswordFragment?
                            fragment?.binding?.let { binding ->
                                (binding.itemList as AppCompatButton).isEnabled = false
                            }
                        }
                    }
                }
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0, 1, 2 -> {

            }
            3 -> {
                val et = target as BecsDebitAccountNumberEditText
                // Each edit clears the error display for this field.
                et.setShouldShowError(false)
            }
            4 -> {
                val et = target as CardMultilineWidget
                et.`setShouldShowErrorIcon$payments_core_release`(false)
            }
            5 -> {
                val et = target as CvcEditText
                et.setShouldShowError(false)
                // The completion callback runs on every edit for which this check is true, so it
                // can fire more than once.
                if (et.G0.c(CvcEditText.e(et).b)) {
                    et.`getCompletionCallback$payments_core_release`().invoke()
                }
            }
            6 -> {
                val et = target as PostalCodeEditText
                et.setShouldShowError(false)
            }
            7 -> {
                val et = target as StripeEditText
                // A null editable is passed on as an empty string.
                et.t0?.a(editable?.toString() ?: "")
            }
            8, 9, 10, 11, 12 -> {

            }
            else -> {
                // Blank text such as spaces is skipped, so addCardPin keeps its last non-blank
                // value.
                if (editable != null && editable.isNotBlank()) {
                    val fragment = target as FormViewModelHolder
                    fragment.presenter?.let {
                        it.viewModel.addCardPin.value = editable.toString()
                    }
                }
            }
        }
    }
}
