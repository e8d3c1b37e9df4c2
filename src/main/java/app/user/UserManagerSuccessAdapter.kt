/*
 * Turns the outcome of a wallet-card deletion into two plain callbacks. A successful deletion
 * calls onSuccessCallback with no data, and any error reported to this listener goes to
 * onErrorCallback along with the TrinumError. Neither onError nor onDeleteWalletCard calls super,
 * so the interface's default handling is replaced for those two events rather than added to. Every
 * other callback only forwards to the interface default, so if this adapter serves a request other
 * than a card deletion, a success is not reported at all. The two constructor callbacks are the
 * only state.
 */
package app.user

import app.cinema.ui.WalletBalanceCallback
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
 * onSuccessCallback takes no argument, so the DeleteWalletCardResponse is not passed on.
 * onErrorCallback is a WalletBalanceCallback invoked with the error object itself.
 */
class UserManagerSuccessAdapter(
    val onSuccessCallback: () -> Unit,
    val onErrorCallback: WalletBalanceCallback
) : UserManager.UserManagerInterface {

    /**
     * initService and finishService keep the interface default. This adapter shows no loading
     * state, unlike UserManagerResultAdapter, whose onError hides loading on a ViewRef.
     */
    override fun finishService() {
        super.finishService()
    }

    override fun initService() {
        super.initService()
    }

    override fun onDeleteMeIECode(userModel: UserModel?) {
        super.onDeleteMeIECode(userModel)
    }

    /**
     * super is not called, so the default handling for this event is skipped. The response content
     * is ignored, and only the fact of success is reported.
     */
    override fun onDeleteWalletCard(response: DeleteWalletCardResponse) {
        onSuccessCallback.invoke()
    }

    /**
     * Errors from any request made with this adapter land here, not only deletion errors. The
     * TrinumError is handed on unchanged, and because super is skipped, nothing else handles it.
     */
    override fun onError(error: TrinumError) {
        onErrorCallback.invoke(error)
    }

    /**
     * The callbacks from here on pass straight to the interface default and never invoke either
     * constructor callback. A caller waiting on onSuccessCallback hears nothing for these events.
     */
    override fun onGetActivePurchaseHistory(reservationModelList: List<ReservationModel>?) {
        super.onGetActivePurchaseHistory(reservationModelList)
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

    override fun onGetMe(userModel: UserModel?) {
        super.onGetMe(userModel)
    }

    override fun onGetMeIECard(ieCardModel: IECardModel?) {
        super.onGetMeIECard(ieCardModel)
    }

    override fun onGetMeIECode(userModel: UserModel?) {
        super.onGetMeIECode(userModel)
    }

    override fun onGetMeIEDetails(userModel: UserModel?) {
        super.onGetMeIEDetails(userModel)
    }

    override fun onGetMeIEPoints(userModel: UserModel?) {
        super.onGetMeIEPoints(userModel)
    }

    override fun onGetPurchaseHistory(userModel: UserModel?) {
        super.onGetPurchaseHistory(userModel)
    }

    /**
     * A balance result also goes only to the default, even though the error callback's type is
     * WalletBalanceCallback. A successful balance fetch is not signalled to the caller.
     */
    override fun onGetWalletCardBalance(response: GetWalletCardBalanceResponse) {
        super.onGetWalletCardBalance(response)
    }

    override fun onGetWalletCards(response: GetWalletCardsResponse) {
        super.onGetWalletCards(response)
    }

    override fun onGetWalletCardsBuyOptions(response: GetWalletCardsBuyOptionsResponse) {
        super.onGetWalletCardsBuyOptions(response)
    }

    /**
     * Payment-status results, whether for checkout, wallet cards or loop packages, are likewise
     * not reported through onSuccessCallback.
     */
    override fun onPostCheckoutStripePaymentStatus(response: CheckoutStripePaymentStatusResponse) {
        super.onPostCheckoutStripePaymentStatus(response)
    }

    override fun onPostCouponActivate(couponCode: String?) {
        super.onPostCouponActivate(couponCode)
    }

    override fun onPostDeleteMyAccount() {
        super.onPostDeleteMyAccount()
    }

    override fun onPostLogin(userModel: UserModel?) {
        super.onPostLogin(userModel)
    }

    override fun onPostLoopMigrationOptions(response: LoopProcedureOptionsResponse) {
        super.onPostLoopMigrationOptions(response)
    }

    override fun onPostLoopPackagesStripeCreatePaymentIntent(response: StripeCreatePaymentIntentResponse) {
        super.onPostLoopPackagesStripeCreatePaymentIntent(response)
    }

    override fun onPostLoopPackagesStripePaymentStatus(response: LoopPackagesStripePaymentStatusResponse) {
        super.onPostLoopPackagesStripePaymentStatus(response)
    }

    override fun onPostLoopRenewalOptions(response: LoopProcedureOptionsResponse) {
        super.onPostLoopRenewalOptions(response)
    }

    override fun onPostLoopSignUpOptions(response: LoopProcedureOptionsResponse) {
        super.onPostLoopSignUpOptions(response)
    }

    override fun onPostLoopStripeCreatePaymentIntent(response: LoopStripeCreatePaymentIntentResponse) {
        super.onPostLoopStripeCreatePaymentIntent(response)
    }

    override fun onPostMeAvatar(userModel: UserModel?) {
        super.onPostMeAvatar(userModel)
    }

    /**
     * deleteIECode is forwarded to super as received, including a null value; this adapter does
     * not inspect it.
     */
    override fun onPostMeIECode(userModel: UserModel?, deleteIECode: Boolean?) {
        super.onPostMeIECode(userModel, deleteIECode)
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

    override fun onPostRegister(userModel: UserModel?) {
        super.onPostRegister(userModel)
    }

    override fun onPostRegisterStripePaymentStatus(response: RegisterStripePaymentStatusResponse) {
        super.onPostRegisterStripePaymentStatus(response)
    }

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

    /**
     * A wallet card payment status is not reported either, so only a card deletion counts as
     * success for this adapter.
     */
    override fun onPostWalletCardPaymentStatus(response: PostWalletCardStripePaymentStatusResponse) {
        super.onPostWalletCardPaymentStatus(response)
    }

    override fun onPutFCM() {
        super.onPutFCM()
    }

    /**
     * Like the rest, onPutMe keeps the default; an update to the user record does not trigger
     * onSuccessCallback.
     */
    override fun onPutMe(userModel: UserModel?) {
        super.onPutMe(userModel)
    }
}
