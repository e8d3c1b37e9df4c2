/*
 * Routes results for the add-card form by caseId: 0 opens the confirmation screen after a
 * successful validation, 1 shows an error, 2 fills the card-type spinner, 3 switches the form
 * fields to match the chosen card type, and any other id writes the expiration date text. Every
 * case first casts owner.b to WalletAddCardFragment and does nothing when that is null. Cases 2
 * onward also do nothing when the fragment's binding is null.
 */
package app.cinema.ui

import android.view.View
import android.widget.TextView
import com.cytatro.R
import com.teldarex.trinum.trinumdal.responses.PostWalletAddPhysicalCardValidationResponse
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.screens.WalletAddCardFragment
import app.screens.WalletAddCardConfirmationFragment
import app.billing.showFragment
import app.ui.util.TransitionType
import app.viewutil.visibleIf
import app.adapter.ArrayAdapterFixed
import app.cinema.model.FilterOption
import org.joda.time.DateTime

class WalletAddCardCallback(
    val owner: WalletCardPresenter,
    val caseId: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                // The cast is to a non-null type, so a null value throws here.
                val validationResponse = value as PostWalletAddPhysicalCardValidationResponse
                (owner.b as WalletAddCardFragment?)?.hideLoading()
                (owner.b as WalletAddCardFragment?)?.let {
                    showFragment(
                        manager = it.parentFragmentManager,
                        fragment = WalletAddCardConfirmationFragment(),
                        containerId = R.id.container_fullscreen,
                        transitionType = TransitionType.BOTTON_TO_TOP,
                        addToBackStack = true,
                        stackTag = "com.cytatro.WalletActivity.ADD_CARD_BACKSTACK_TAG"
                    )
                }
            }
            1 -> {
                // Loading is hidden before the message shows; a null error throws at this cast.
                val error = value as TrinumError
                (owner.b as WalletAddCardFragment?)?.hideLoading()
                (owner.b as WalletAddCardFragment?)?.showErrorMessage(error.message)
            }
            2 -> {
                // The list is nullable here, but data!! below throws on null whenever the fragment
                // is present.
                val data = value as List<FilterOption>?
                (owner.b as WalletAddCardFragment?)?.let { view ->
                    val mappedData = data!!.map { it.label }
                    view.binding?.let { binding ->
                        val context = view.requireContext()
                        // The hint is shown as the last spinner entry
                        val spinnerDataList =
                            mappedData + listOf(view.getString(R.string.wallet_add_card_type_input_hint))
                        val adapter = ArrayAdapterFixed(context, R.layout.item_spinner_fixed, spinnerDataList)
                        // The adapter is kept on the fragment as well as set on the spinner.
                        view.cardTypeAdapter = adapter
                        binding.spinnerWalletAddCardType.setAdapter(adapter)
                    }
                }
            }
            3 -> {
                val item = value as FilterOption?
                (owner.b as WalletAddCardFragment?)?.let { view ->
                    view.binding?.let { binding ->
                        val pinTitle: TextView = binding.textWalletAddCardAuthInputTitle
                        val expirationContainer: View = binding.inputWalletAddCardExpirationDate
                        val pinContainer: View = binding.inputWalletAddCardPin
                        val isShowTypeCard = item != null
                        // For type "moviecard" the PIN field shows and the expiration field hides,
                        // with the PIN error, PIN title and focus moving from the number to the
                        // PIN. Any other type shows the expiration field, the birthdate error, the
                        // expiration title and focus to that field. A null item hides both fields,
                        // the title and the button.
                        val isShowExpiration = item?.type == "moviecard"
                        pinContainer.visibleIf(isShowTypeCard && isShowExpiration)
                        expirationContainer.visibleIf(isShowTypeCard && isShowExpiration.not())
                        pinTitle.visibleIf(isShowTypeCard)
                        // Continue (hidden as the form opens) shows once a type is chosen.
                        binding.buttonWalletAddCardConfirm.visibleIf(isShowTypeCard)
                        // With no option chosen, the error text, title and focus order keep their
                        // earlier values.
                        if (isShowTypeCard) {
                            binding.textWalletAddCardAuthInputError.setText(
                                when (isShowExpiration) {
                                    true -> R.string.wallet_add_card_pin_input_error
                                    false -> R.string.message_error_birthdate
                                }
                            )
                            pinTitle.setText(
                                when (isShowExpiration) {
                                    true -> R.string.wallet_add_card_pin_input_title
                                    false -> R.string.expiration_date
                                }
                            )
                            // Sets which field gets focus after the card number, so it always
                            // points at the one field left visible.
                            binding.inputWalletAddCardNumber.nextFocusForwardId = when (isShowExpiration) {
                                true -> pinContainer.id
                                false -> expirationContainer.id
                            }
                        }
                    }
                }
            }
            else -> {
                // A null date shows the birthday hint; otherwise the Joda DateTime becomes a
                // java.util.Date and is formatted by lazyProviderFactory.value, which must be a
                // java.text.DateFormat or the cast throws.
                val dateTime = value as DateTime?
                (owner.b as WalletAddCardFragment?)?.let { view ->
                    view.binding?.run {
                        inputWalletAddCardExpirationDate.setText(
                            if (dateTime == null) view.getString(R.string.birthday_hint) else (view.lazyProviderFactory.value as java.text.DateFormat).format(dateTime.toDate())
                        )
                    }
                }
            }
        }
    }
}
