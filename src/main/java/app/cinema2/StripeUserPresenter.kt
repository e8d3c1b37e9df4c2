/*
 * Receives user-service callbacks for the Stripe step of loop registration and, like the loop user
 * presenter, forwards nearly all of them to the interface defaults. It reaches the screen only
 * through the shared LoopRegistrationPresenter's nullable b field, and it also writes
 * stripeSessionId back into that shared object. The loop payment-intent reply drives the payment
 * sheet: name, email, amount and client secret are gathered from the fragment's view models and
 * the response and handed to presentPaymentSheet. onError hides loading and shows the message
 * through showErrorMessage. Every override calls super before any view work.
 */
package app.cinema2

import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.IECardModel
import com.teldarex.trinum.trinumdal.models.ReservationModel
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.responses.CheckoutStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.DeleteWalletCardResponse
import com.teldarex.trinum.trinumdal.responses.GetLoopPackagesResponse
import com.teldarex.trinum.trinumdal.responses.GetMeCouponsResponse
import com.teldarex.trinum.trinumdal.responses.GetWalletCardBalanceResponse
import com.teldarex.trinum.trinumdal.responses.GetWalletCardsBuyOptionsResponse
import com.teldarex.trinum.trinumdal.responses.GetWalletCardsResponse
import com.teldarex.trinum.trinumdal.responses.LoopPackagesStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.LoopProcedureOptionsResponse
import com.teldarex.trinum.trinumdal.responses.LoopRegisterOptionsResponse
import com.teldarex.trinum.trinumdal.responses.LoopStripeCreatePaymentIntentResponse
import com.teldarex.trinum.trinumdal.responses.PostMeIECodeValidateResponse
import com.teldarex.trinum.trinumdal.responses.PostMePreCheckoutResponse
import com.teldarex.trinum.trinumdal.responses.PostVerifyEmailResponse
import com.teldarex.trinum.trinumdal.responses.PostVerifyPhoneResponse
import com.teldarex.trinum.trinumdal.responses.PostWalletAddPhysicalCardConfirmationResponse
import com.teldarex.trinum.trinumdal.responses.PostWalletAddPhysicalCardValidationResponse
import com.teldarex.trinum.trinumdal.responses.PostWalletCardStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.RegisterStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.StripeCreatePaymentIntentResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * Keeps no state of its own. The one value it produces, the transaction id, is written to the
 * shared state object rather than kept here.
 */
class StripeUserPresenter(
    private val state: LoopRegistrationPresenter
) : UserManager.UserManagerInterface {

    /**
     * Both lifecycle overrides only forward to the interface defaults.
     */
    override fun initService() {
        super.initService()
    }

    override fun finishService() {
        super.finishService()
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        // state.b is read once and bound by let, so hideLoading and showErrorMessage act on the
        // same fragment. With no fragment, only the default handler sees the error. This presenter
        // uses showErrorMessage, whereas the loop presenter uses showError.
        state.b?.let {
            it.hideLoading()
            it.showErrorMessage(error.message)
        }
    }

    /**
     * From here to onGetLoopPackages, each override only calls the interface default and does no
     * view work. This means no loading indicator is hidden for those callbacks, and new behaviour
     * for any of them has to be added in the matching body here.
     */
    override fun onGetMe(model: UserModel?) {
        super.onGetMe(model)
    }

    override fun onPutMe(model: UserModel?) {
        super.onPutMe(model)
    }

    override fun onPutFCM() {
        super.onPutFCM()
    }

    override fun onPostMeAvatar(model: UserModel?) {
        super.onPostMeAvatar(model)
    }

    override fun onPostMeIECode(model: UserModel?, multiIE: Boolean?) {
        super.onPostMeIECode(model, multiIE)
    }

    override fun onPostLogin(model: UserModel?) {
        super.onPostLogin(model)
    }

    override fun onPostRecoverPass() {
        super.onPostRecoverPass()
    }

    override fun onPostLoopSignUpOptions(response: LoopProcedureOptionsResponse) {
        super.onPostLoopSignUpOptions(response)
    }

    override fun onPostLoopMigrationOptions(response: LoopProcedureOptionsResponse) {
        super.onPostLoopMigrationOptions(response)
    }

    override fun onPostLoopRenewalOptions(response: LoopProcedureOptionsResponse) {
        super.onPostLoopRenewalOptions(response)
    }

    override fun onGetPurchaseHistory(model: UserModel?) {
        super.onGetPurchaseHistory(model)
    }

    override fun onPostRegister(model: UserModel?) {
        super.onPostRegister(model)
    }

    override fun onPostCouponActivate(message: String?) {
        super.onPostCouponActivate(message)
    }

    override fun onPostDeleteMyAccount() {
        super.onPostDeleteMyAccount()
    }

    override fun onGetActivePurchaseHistory(history: List<ReservationModel>?) {
        super.onGetActivePurchaseHistory(history)
    }

    override fun onDeleteMeIECode(model: UserModel?) {
        super.onDeleteMeIECode(model)
    }

    override fun onPostVerifyPhone(response: PostVerifyPhoneResponse) {
        super.onPostVerifyPhone(response)
    }

    override fun onPostVerifyEmail(response: PostVerifyEmailResponse) {
        super.onPostVerifyEmail(response)
    }

    override fun onPostMePreCheckout(response: PostMePreCheckoutResponse) {
        super.onPostMePreCheckout(response)
    }

    override fun onPostStripeCreatePaymentIntent(response: StripeCreatePaymentIntentResponse) {
        super.onPostStripeCreatePaymentIntent(response)
    }

    override fun onPostRegisterStripePaymentStatus(response: RegisterStripePaymentStatusResponse) {
        super.onPostRegisterStripePaymentStatus(response)
    }

    override fun onPostMeIECodeValidate(response: PostMeIECodeValidateResponse) {
        super.onPostMeIECodeValidate(response)
    }

    override fun onGetMeIEDetails(model: UserModel?) {
        super.onGetMeIEDetails(model)
    }

    override fun onGetMeIEPoints(model: UserModel?) {
        super.onGetMeIEPoints(model)
    }

    override fun onGetMeIECode(model: UserModel?) {
        super.onGetMeIECode(model)
    }

    override fun onGetMeIECard(model: IECardModel?) {
        super.onGetMeIECard(model)
    }

    override fun onGetWalletCards(response: GetWalletCardsResponse) {
        super.onGetWalletCards(response)
    }

    override fun onGetWalletCardBalance(response: GetWalletCardBalanceResponse) {
        super.onGetWalletCardBalance(response)
    }

    override fun onGetWalletCardsBuyOptions(response: GetWalletCardsBuyOptionsResponse) {
        super.onGetWalletCardsBuyOptions(response)
    }

    override fun onPostWalletCardCreatePaymentIntent(response: StripeCreatePaymentIntentResponse) {
        super.onPostWalletCardCreatePaymentIntent(response)
    }

    override fun onDeleteWalletCard(response: DeleteWalletCardResponse) {
        super.onDeleteWalletCard(response)
    }

    override fun onPostCheckoutStripePaymentStatus(response: CheckoutStripePaymentStatusResponse) {
        super.onPostCheckoutStripePaymentStatus(response)
    }

    override fun onPostWalletCardPaymentStatus(response: PostWalletCardStripePaymentStatusResponse) {
        super.onPostWalletCardPaymentStatus(response)
    }

    override fun onPostWalletAddPhysicalCardValidation(response: PostWalletAddPhysicalCardValidationResponse) {
        super.onPostWalletAddPhysicalCardValidation(response)
    }

    override fun onPostWalletAddPhysicalCardConfirmation(response: PostWalletAddPhysicalCardConfirmationResponse) {
        super.onPostWalletAddPhysicalCardConfirmation(response)
    }

    override fun onGetCoupons(response: GetMeCouponsResponse) {
        super.onGetCoupons(response)
    }

    override fun onPostMeIENipGenerate() {
        super.onPostMeIENipGenerate()
    }

    override fun onPostMeIENipUpdate() {
        super.onPostMeIENipUpdate()
    }

    override fun onGetLoopRegisterOptions(response: LoopRegisterOptionsResponse) {
        super.onGetLoopRegisterOptions(response)
    }

    override fun onPostLoopPackagesStripeCreatePaymentIntent(response: StripeCreatePaymentIntentResponse) {
        super.onPostLoopPackagesStripeCreatePaymentIntent(response)
    }

    override fun onPostLoopPackagesStripePaymentStatus(response: LoopPackagesStripePaymentStatusResponse) {
        super.onPostLoopPackagesStripePaymentStatus(response)
    }

    override fun onGetLoopPackages(response: GetLoopPackagesResponse) {
        super.onGetLoopPackages(response)
    }


    /**
     * Builds and shows the Stripe payment sheet from the payment-intent reply. The default handler
     * runs first, then the fragment work below.
     */
    override fun onPostLoopStripeCreatePaymentIntent(response: LoopStripeCreatePaymentIntentResponse) {
        super.onPostLoopStripeCreatePaymentIntent(response)

        // Abrir la hoja de pago de Stripe con los datos del registro
        state.b?.let { stripeFragment ->
            stripeFragment.hideLoading()
            // If state.b is null, this whole block is skipped. The sheet is not shown and
            // stripeSessionId is not stored.
            val registration = stripeFragment.registrationViewModel
            // Email comes from the current value of stepLive. It is null when the live data holds
            // no value yet or that value has no email, and the null is passed on to the sheet as
            // is.
            val email = stripeFragment.loopViewModel.stepLive.value?.email
            // Amount falls back to 0 when no item is selected or the selected item has no price.
            // For example, a selected item with price 150 gives 150L, and no selection gives 0L.
            val amount = registration.findSelectedItem()?.price?.toLong() ?: 0L
            // The transaction id is stored on the shared state before the sheet is presented, so
            // it stays set even if the later call does not complete.
            state.stripeSessionId = response.transactionId
            // Name, label and code are joined with single spaces, and a null part is written as
            // the text null. For example, name X, label null and code 7 give "X null 7".
            val fullName = "${registration.name} ${registration.label} ${registration.code}"
            // The client secret is handed to the sheet exactly as the response carries it.
            val clientSecret = response.clientSecret
            // The sheet is opened through the fragment's cinemaAutoComplete member, with an empty
            // list as the fourth argument and the Long amount computed above.
            stripeFragment.cinemaAutoComplete.presentPaymentSheet(fullName, email, amount, emptyList(), clientSecret)
        }
    }

}
