/*
 * Routes clicks from several screens through one listener. The action code picks the branch, and
 * the fragment argument is cast to the type that branch needs, so a mismatched pair fails with
 * ClassCastException only when clicked. Most branches take one navigation or view step: popping or
 * clearing the back stack, dismissing a dialog, opening the avatar screen, or clearing a field.
 * The wallet branch validates the form from the presenter's view model and shows every field error
 * at once. It then builds a payment-intent request and hands it to UserManager with two callbacks
 * for the outcome.
 */
package app.screens

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.teldarex.trinum.trinumdal.input.PostWalletCreatePaymentIntentInputModel
import com.teldarex.trinum.trinumdal.input.PostWalletCreatePaymentIntentItemInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.stripe.android.paymentsheet.ui.PrimaryButton
import app.user.UserManagerWalletListener
import app.databinding.CandyOptionBinding
import app.databinding.WalletAddCardBinding
import app.databinding.MovieDetailBinding
import app.cinema.model.DeliveryMethod
import paymentsheet.ShippingState
import app.cinema.ui.StripeConfirmCallback
import app.cinema.ui.WalletBuyCardFormCallback
import profile.ProfileChangeAvatarFragment
import app.billing.replaceFragment
import app.ui.util.TransitionType
import utils.reset
import app.validation.FieldValidator
import app.validation.isValidEmail
import app.viewutil.ViewVisibility

/**
 * The fragment is typed Any because each action code expects a different receiver, including
 * bindings and ShippingState, not only fragments.
 */
class ActionClickListener2(val fragment: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val privacyPolicyFragment = fragment as PrivacyPolicyFragment
                privacyPolicyFragment.parentFragmentManager.popBackStack()
                return
            }

            1 -> {
                val phoneValidationDialogFragment = fragment as PhoneValidationDialogFragment
                phoneValidationDialogFragment.dismiss()
                return
            }

            2 -> {
                val profileFragment = fragment as ProfileFragment
                // When the presenter's view is null, nothing is opened.
                val profileView = profileFragment.presenter?.b as ProfileFragment?
                if (profileView != null) {
                    replaceFragment(
                        profileView.parentFragmentManager,
                        ProfileChangeAvatarFragment(),
                        transitionType = TransitionType.BOTTON_TO_TOP,
                        addToBackStack = true
                    )
                }
                return
            }

            3 -> {
                val recoverPasswordFragment = fragment as RecoverPasswordFragment
                // With a null presenter the click does nothing.
                recoverPasswordFragment.presenter?.submitRecoverPass()
                return
            }

            4 -> {
                (fragment as WalletAddCardBinding).spinnerWalletAddCardType.performClick()
                return
            }

            5 -> {
                val walletBuyCardFormFragment = fragment as WalletBuyCardFormFragment
                walletBuyCardFormFragment.reset()
                // The click ends quietly, after reset() has already run, when either the presenter
                // or its b is null.
                val presenter = walletBuyCardFormFragment.presenter ?: return
                val formView = presenter.b as WalletBuyCardFormFragment? ?: return

                //Validate Flow 1 ->
                val viewModel = presenter.viewModel
                // Name and email errors are set before the gift check, so both show together in
                // either mode; the two booleans are reused by both return checks below.
                val isNameBlank = viewModel.buyUserName.value.isNullOrBlank()
                formView.binding?.let {
                    ViewVisibility.setVisible(it.errorName as AppCompatTextView, isNameBlank)
                }
                val isEmailValid = viewModel.buyUserEmail.value.isValidEmail()
                formView.binding?.let { ViewVisibility.setVisible(it.errorEmail, !isEmailValid) }
                // Only an explicit true counts as a gift; null or false takes the plain path,
                // which checks just name and email.
                if (viewModel.buyCardGift.value != true) {

                    //Validate Flow 2 ->
                    if (isNameBlank || !isEmailValid) return
                } else {

                    //Validate Flow 2 ->
                    val isLastNameBlank = viewModel.giftName.value.isNullOrBlank()
                    formView.binding?.let { ViewVisibility.setVisible(it.errorLastName, isLastNameBlank) }
                    val destination = viewModel.giftDestination.value
                    // A missing delivery method counts as an invalid destination, so its error
                    // shows. For example, WHATSAPP with a null destination gives false without
                    // calling the phone validator.
                    val isValidDestination = when (viewModel.deliveryMethod.value) {
                        DeliveryMethod.EMAIL -> destination.isValidEmail()
                        DeliveryMethod.WHATSAPP -> destination != null && FieldValidator.isValidPhoneNumber(destination)
                        null -> false
                    }
                    formView.binding?.let { ViewVisibility.setVisible(it.errorDestination, !isValidDestination) }
                    val isMessageBlank = viewModel.giftMessage.value.isNullOrBlank()
                    formView.binding?.let { ViewVisibility.setVisible(it.errorMessage, isMessageBlank) }
                    // Every gift error view has already been updated, so one failed submit shows
                    // all problems, not just the first.
                    if (isNameBlank || !isEmailValid || isLastNameBlank || !isValidDestination || isMessageBlank) return
                }

                //Purchase Flow ->
                val candy = viewModel.buyOptionStyle.value ?: return
                val forGift = viewModel.buyCardGift.value == true

                val deliveryMethod = viewModel.deliveryMethod.value ?: return
                val name = viewModel.buyUserName.value ?: return
                val email = viewModel.buyUserEmail.value ?: return

                // A variable-price design takes the custom amount times 100 (150.0 becomes 15000.0); a
                // fixed-price design uses its stored price (already times 100) unchanged.
                val amount =
                    if (candy.active) viewModel.variablePrice.value?.times(100.0) ?: return
                    else candy.price

                // Loading is shown only after every check has passed, just before the request goes
                // out.
                formView.showLoading(null)
                val paymentIntentItem = PostWalletCreatePaymentIntentItemInputModel(
                    candy.quantity, amount, candy.type
                )
                // All gift fields are null for a normal purchase. For a gift, the destination
                // fills either the email slot or the phone slot by delivery method, never both;
                // WHATSAPP puts it only in the sixth argument.
                val inputModel = PostWalletCreatePaymentIntentInputModel(
                    listOf(paymentIntentItem),
                    if (forGift) {
                        when (deliveryMethod) {
                            DeliveryMethod.EMAIL -> "email"
                            DeliveryMethod.WHATSAPP -> "whatsapp"
                        }
                    } else null,
                    if (forGift) name else null,
                    if (forGift) viewModel.giftName.value else null,
                    if (forGift && deliveryMethod == DeliveryMethod.EMAIL) viewModel.giftDestination.value else null,
                    if (forGift && deliveryMethod == DeliveryMethod.WHATSAPP) viewModel.giftDestination.value else null,
                    if (forGift) viewModel.giftMessage.value else null
                )

                // The buyer's email and the final amount reach only the confirm callback, not the
                // request model; both callbacks are wrapped into one UserManagerWalletListener.
                val paymentIntentCallback = StripeConfirmCallback(presenter, name, email, amount)
                val presenterCallback = WalletBuyCardFormCallback(presenter, 4)
                UserManager.instance
                    .postWalletCardCreateStripePaymentIntent(
                        inputModel, UserManagerWalletListener(presenterCallback, paymentIntentCallback)
                    )
            }

            6 -> {
                val text = (((fragment as MovieDetailBinding).secondaryAction as CandyOptionBinding)
                    .pageIndicator as AppCompatEditText).text
                // text may be null, so clear() runs only when an Editable exists.
                text?.clear()
                return
            }

            7 -> {
                (fragment as WalletBuyCardSuccessFragment).parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                return
            }

            else -> {
                // Every action code not matched above lands here, so the fragment argument must
                // then be a ShippingState.
                val shippingState = fragment as ShippingState
                PrimaryButton.y0
                shippingState.callback()
                return
            }
        }
    }
}
