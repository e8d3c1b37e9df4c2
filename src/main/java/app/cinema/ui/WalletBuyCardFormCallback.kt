/*
 * Feeds results into the buy-card form by caseId: 0 toggles the gift section, 1 prefills name and
 * contact, 2 selects a delivery-method button, 3 starts the purchase, and any other id shows an
 * error. Each case casts owner.b to WalletBuyCardFormFragment and skips the screen when that is
 * null. Only case 3 changes owner state: it cancels an active job and stores a new one, launched
 * in owner.scope on the IO dispatcher, in owner.job.
 */
package app.cinema.ui

import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.cinema.model.AccountItem
import app.cinema.model.DeliveryMethod
import app.screens.WalletBuyCardFormFragment
import app.ui.extensions.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WalletBuyCardFormCallback(
    val owner: SeatSelectionFragment,
    val caseId: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                val data = value as Boolean?
                (owner.b as WalletBuyCardFormFragment?)?.let { view ->
                    val isChecked: Boolean = data!!
                    view.binding?.run {
                        groupWalletBuyCardFormGift.setVisible(isChecked)
                        (editTextWalletBuyCardFormEmail as AppCompatEditText).imeOptions = when (isChecked) {
                            true -> EditorInfo.IME_ACTION_NEXT
                            false -> EditorInfo.IME_ACTION_DONE
                        }
                    }
                }
            }
            1 -> {
                (value as AccountItem?)?.let { user ->
                    (owner.b as WalletBuyCardFormFragment?)?.let { view ->
                        val fullName = user.getFullName()
                        val email = user.phone
                        view.binding?.run {
                            val emailInput = editTextWalletBuyCardFormEmail as AppCompatEditText
                            val nameInput = editTextWalletBuyCardFormName as AppCompatEditText
                            // Only blank fields are filled, so text already typed is kept; a null
                            // account skips the whole case.
                            if (nameInput.text.isNullOrBlank()) {
                                nameInput.setText(fullName)
                            }
                            if (emailInput.text.isNullOrBlank()) {
                                emailInput.setText(email)
                            }
                        }
                    }
                }
            }
            2 -> {
                val deliveryMethod = value as DeliveryMethod?
                (owner.b as WalletBuyCardFormFragment?)?.let { view ->
                    val method = deliveryMethod!!
                    view.binding?.run {
                        // Ordinal 0 maps to the email button and 1 to the WhatsApp button; any
                        // other ordinal throws NoWhenBranchMatchedException.
                        when (method.ordinal) {
                            0 -> buttonWalletBuyCardFormGiftEmail
                            1 -> buttonWalletBuyCardFormGiftWhatsapp
                            else -> throw NoWhenBranchMatchedException()
                        }.let { option ->
                            if (option.isSelected.not()) {
                                // Clicking only an unselected button means a repeated call with
                                // the same method does not fire its click again.
                                option.performClick()
                            }
                        }
                    }
                }
            }
            3 -> {
                // Only true starts a purchase; false and null do nothing. Loading is shown first,
                // and the purchase starts only when transactionId holds a non-null String.
                if ((value as Boolean?) == true) {
                    (owner.b as WalletBuyCardFormFragment?)?.showLoading(null)
                    (owner.viewModel.transactionId.value as String?)?.let { paymentReference ->
                        owner.job?.let { currentJob ->
                            if (currentJob.isActive) {
                                // An earlier purchase job that is still active is cancelled before
                                // owner.job is replaced.
                                currentJob.cancel(null)
                            }
                        }
                        owner.job = owner.scope.launch(Dispatchers.IO) {
                            owner.purchaseMovieCard(paymentReference)
                        }
                    }
                }
            }
            else -> {
                // The non-null cast throws on a null error; loading is hidden before the error
                // shows.
                val error = value as TrinumError
                (owner.b as WalletBuyCardFormFragment?)?.run {
                    hideLoading()
                    showActivityError(error)
                }
            }
        }
    }
}
