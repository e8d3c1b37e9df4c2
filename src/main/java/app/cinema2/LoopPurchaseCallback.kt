/*
 * Reacts to the server's answer when a Stripe payment intent is created for a Loop package, as one
 * implementation of the UserManager callback interface. The constructor fixes the owning
 * LoopPurchaseFragment, the chosen LoopPackageModel and an item id and name. When the intent
 * arrives, it records the transaction id on the owner and opens the Stripe payment sheet on
 * owner.b cast to LoopPackagesFragment. An error hides loading and shows the error message. Every
 * other callback only forwards to the interface's default, so other responses delivered to this
 * object change nothing on screen here.
 */
package app.cinema2

import app.loop.LoopPackagesFragment
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.IECardModel
import com.teldarex.trinum.trinumdal.models.LoopPackageModel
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
 * Holds the details of one purchase attempt. All four values are fixed at construction and are
 * read only when the payment intent response arrives, so a new instance is needed for each package
 * the user picks.
 */
class LoopPurchaseCallback(
    private val owner: LoopPurchaseFragment,
    private val loopPackage: LoopPackageModel,
    private val itemId: String,
    private val itemName: String
) : UserManager.UserManagerInterface {

    /**
     * This lifecycle hook and initService below only delegate to the interface defaults and add no
     * behaviour of their own.
     */
    override fun finishService() {
        super.finishService()
    }

    override fun initService() {
        super.initService()
    }

    /**
     * Runs the interface's default error handling first, then clears the loading state and shows
     * the message on the purchase screen.
     */
    override fun onError(error: TrinumError) {
        super.onError(error)
        // The nullable cast makes both UI calls no-ops when owner.b is null. An owner.b of some
        // other type would throw ClassCastException here instead.
        val fragment = owner.b as LoopPackagesFragment?
        fragment?.hideLoading()
        fragment?.showErrorMessage(error.message)
    }

    /**
     * Second step of the purchase. The response carries the transaction id that the owner later
     * polls with and the client secret that is passed to the payment sheet. Loading is hidden
     * before the sheet opens, so the spinner is gone while the user pays.
     */
    override fun onPostLoopPackagesStripeCreatePaymentIntent(response: StripeCreatePaymentIntentResponse) {
        super.onPostLoopPackagesStripeCreatePaymentIntent(response)

        // Hide loading on the fragment
        val fragment = owner.b as LoopPackagesFragment?
        fragment?.hideLoading()

        // The price comes from the package captured at construction, not from the response. The
        // sheet therefore shows whatever price that LoopPackageModel held when the callback was
        // built.
        val price = loopPackage.price

        // Save the transaction id used to poll the payment status
        owner.transactionId = response.transactionId

        // Present the Stripe payment sheet for the selected package
        if (fragment != null) {
            // This runs only while the fragment is present, and after transactionId has been saved
            // on the owner. The id is stored even when the fragment is null, so
            // owner.checkPaymentStatus can still query the transaction. If response.transactionId
            // is null, that method stops polling instead.
            fragment.stripePaymentSheet.presentPaymentSheet(
                paymentIntent = itemId,
                paymentName = itemName,
                price = price,
                order = emptyList(),
                clientSecret = response.clientSecret
            )
        }
    }

    // region Non-implemented Callbacks
    override fun onDeleteMeIECode(user: UserModel?) {
        // Like every override in this region, it only forwards to the interface default and does
        // not touch the owner or its fragment.
        super.onDeleteMeIECode(user)
    }

    override fun onDeleteWalletCard(response: DeleteWalletCardResponse) {
        super.onDeleteWalletCard(response)
    }

    override fun onGetActivePurchaseHistory(tickets: List<ReservationModel>?) {
        super.onGetActivePurchaseHistory(tickets)
    }

    override fun onGetCoupons(response: GetMeCouponsResponse) {
        super.onGetCoupons(response)
    }

    override fun onGetLoopPackages(response: GetLoopPackagesResponse) {
        super.onGetLoopPackages(response)
    }

    override fun onGetLoopRegisterOptions(response: LoopRegisterOptionsResponse) {
        super.onGetLoopRegisterOptions(response)
    }

    override fun onGetMe(user: UserModel?) {
        super.onGetMe(user)
    }

    override fun onGetMeIECard(ieCard: IECardModel?) {
        super.onGetMeIECard(ieCard)
    }

    override fun onGetMeIECode(user: UserModel?) {
        super.onGetMeIECode(user)
    }

    override fun onGetMeIEDetails(user: UserModel?) {
        super.onGetMeIEDetails(user)
    }

    override fun onGetMeIEPoints(user: UserModel?) {
        super.onGetMeIEPoints(user)
    }

    override fun onGetPurchaseHistory(user: UserModel?) {
        super.onGetPurchaseHistory(user)
    }

    override fun onGetWalletCardBalance(response: GetWalletCardBalanceResponse) {
        super.onGetWalletCardBalance(response)
    }

    override fun onGetWalletCards(response: GetWalletCardsResponse) {
        super.onGetWalletCards(response)
    }

    override fun onGetWalletCardsBuyOptions(response: GetWalletCardsBuyOptionsResponse) {
        super.onGetWalletCardsBuyOptions(response)
    }

    override fun onPostCheckoutStripePaymentStatus(response: CheckoutStripePaymentStatusResponse) {
        super.onPostCheckoutStripePaymentStatus(response)
    }

    override fun onPostCouponActivate(couponCode: String?) {
        super.onPostCouponActivate(couponCode)
    }

    override fun onPostDeleteMyAccount() {
        super.onPostDeleteMyAccount()
    }

    override fun onPostLogin(user: UserModel?) {
        super.onPostLogin(user)
    }

    override fun onPostLoopMigrationOptions(response: LoopProcedureOptionsResponse) {
        super.onPostLoopMigrationOptions(response)
    }

    /**
     * Payment-status answers are acted on by LoopStatusCallback, which checkPaymentStatus passes
     * with that request. Here the response is only forwarded.
     */
    override fun onPostLoopPackagesStripePaymentStatus(response: LoopPackagesStripePaymentStatusResponse) {
        super.onPostLoopPackagesStripePaymentStatus(response)
    }

    override fun onPostLoopRenewalOptions(response: LoopProcedureOptionsResponse) {
        super.onPostLoopRenewalOptions(response)
    }

    override fun onPostLoopSignUpOptions(response: LoopProcedureOptionsResponse) {
        super.onPostLoopSignUpOptions(response)
    }

    /**
     * The Loop registration intent response has its own type and is left to the default. Only the
     * packages variant above presents the sheet.
     */
    override fun onPostLoopStripeCreatePaymentIntent(response: LoopStripeCreatePaymentIntentResponse) {
        super.onPostLoopStripeCreatePaymentIntent(response)
    }

    override fun onPostMeAvatar(user: UserModel?) {
        super.onPostMeAvatar(user)
    }

    override fun onPostMeIECode(user: UserModel?, bypassCache: Boolean?) {
        super.onPostMeIECode(user, bypassCache)
    }

    override fun onPostMeIECodeValidate(response: PostMeIECodeValidateResponse) {
        super.onPostMeIECodeValidate(response)
    }

    override fun onPostMeIENipGenerate() {
        super.onPostMeIENipGenerate()
    }

    override fun onPostMeIENipUpdate() {
        super.onPostMeIENipUpdate()
    }

    override fun onPostMePreCheckout(response: PostMePreCheckoutResponse) {
        super.onPostMePreCheckout(response)
    }

    override fun onPostRecoverPass() {
        super.onPostRecoverPass()
    }

    override fun onPostRegister(user: UserModel?) {
        super.onPostRegister(user)
    }

    override fun onPostRegisterStripePaymentStatus(response: RegisterStripePaymentStatusResponse) {
        super.onPostRegisterStripePaymentStatus(response)
    }

    /**
     * The generic payment-intent response is not handled here, even though it has the same
     * response type as the packages variant that opens the sheet.
     */
    override fun onPostStripeCreatePaymentIntent(response: StripeCreatePaymentIntentResponse) {
        super.onPostStripeCreatePaymentIntent(response)
    }

    override fun onPostVerifyEmail(response: PostVerifyEmailResponse) {
        super.onPostVerifyEmail(response)
    }

    override fun onPostVerifyPhone(response: PostVerifyPhoneResponse) {
        super.onPostVerifyPhone(response)
    }

    override fun onPostWalletAddPhysicalCardConfirmation(response: PostWalletAddPhysicalCardConfirmationResponse) {
        super.onPostWalletAddPhysicalCardConfirmation(response)
    }

    override fun onPostWalletAddPhysicalCardValidation(response: PostWalletAddPhysicalCardValidationResponse) {
        super.onPostWalletAddPhysicalCardValidation(response)
    }

    override fun onPostWalletCardCreatePaymentIntent(response: StripeCreatePaymentIntentResponse) {
        super.onPostWalletCardCreatePaymentIntent(response)
    }

    override fun onPostWalletCardPaymentStatus(response: PostWalletCardStripePaymentStatusResponse) {
        super.onPostWalletCardPaymentStatus(response)
    }

    override fun onPutFCM() {
        super.onPutFCM()
    }

    override fun onPutMe(user: UserModel?) {
        super.onPutMe(user)
    }

    // endregion
}
