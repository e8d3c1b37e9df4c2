/*
 * Receives UserManager results for the password-recovery screen. Only onError and
 * onPostRecoverPass add behaviour. Every other override just calls the interface's default, so
 * those results leave the screen unchanged. Both active handlers first hide the loading shown by
 * fragment.b and then either show the error message or confirm that a recovery email was sent.
 * Each access re-reads fragment.b, so a null view turns every step into a no-op.
 */
package app.cinema.ui

import app.cinema.model.DialogViewModel
import app.billing.attachFragment
import app.events.ToggleCallbacks
import app.ui.util.TransitionType
import app.ui.views.ActivityDelegateFragment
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
 * The fragment is held so that each callback reaches its current view b at the time the result
 * arrives.
 */
class UserManagerCallbacks(private val fragment: RecoverPassFragment) :
    UserManager.UserManagerInterface {
    /**
     * Service start and end are forwarded to the defaults. Loading is cleared only in onError and
     * onPostRecoverPass.
     */
    override fun initService() {
        super.initService()
    }

    override fun finishService() {
        super.finishService()
    }

    /**
     * IE code and NIP results are forwarded unchanged, because the recovery screen has nothing to
     * show for them.
     */
    override fun onPostMeIECode(model: UserModel?, b: Boolean?) {
        super.onPostMeIECode(model, b)
    }

    override fun onGetMeIECode(model: UserModel?) {
        super.onGetMeIECode(model)
    }

    override fun onDeleteMeIECode(model: UserModel?) {
        super.onDeleteMeIECode(model)
    }

    override fun onPostMeIENipGenerate() {
        super.onPostMeIENipGenerate()
    }

    override fun onPostMeIENipUpdate() {
        super.onPostMeIENipUpdate()
    }

    override fun onPostMeIECodeValidate(postMeIECodeValidateResponse: PostMeIECodeValidateResponse) {
        super.onPostMeIECodeValidate(postMeIECodeValidateResponse)
    }

    /**
     * Login, register, account deletion and profile results are forwarded unchanged.
     */
    override fun onPostLogin(model: UserModel?) {
        super.onPostLogin(model)
    }

    override fun onPostRegister(model: UserModel?) {
        super.onPostRegister(model)
    }

    override fun onPostDeleteMyAccount() {
        super.onPostDeleteMyAccount()
    }

    override fun onGetPurchaseHistory(model: UserModel?) {
        super.onGetPurchaseHistory(model)
    }

    override fun onGetActivePurchaseHistory(list: List<ReservationModel>?) {
        super.onGetActivePurchaseHistory(list)
    }

    override fun onGetMe(model: UserModel?) {
        super.onGetMe(model)
    }

    override fun onGetMeIEPoints(model: UserModel?) {
        super.onGetMeIEPoints(model)
    }

    override fun onGetMeIEDetails(model: UserModel?) {
        super.onGetMeIEDetails(model)
    }

    override fun onPutMe(model: UserModel?) {
        super.onPutMe(model)
    }

    override fun onPostMePreCheckout(postMePreCheckoutResponse: PostMePreCheckoutResponse) {
        super.onPostMePreCheckout(postMePreCheckoutResponse)
    }

    /**
     * The default runs before the screen is touched. The cast keeps null as null, but it throws if
     * b holds any other type.
     */
    override fun onError(error: TrinumError) {
        super.onError(error)
        (fragment.b as ActivityDelegateFragment?)?.hideLoading()
        (fragment.b as ActivityDelegateFragment?)?.showErrorMessage(error.message)
    }

    /**
     * Payment status and email and phone verification results are forwarded unchanged.
     */
    override fun onPostCheckoutStripePaymentStatus(checkoutStripePaymentStatusResponse: CheckoutStripePaymentStatusResponse) {
        super.onPostCheckoutStripePaymentStatus(checkoutStripePaymentStatusResponse)
    }

    override fun onPostVerifyEmail(postVerifyEmailResponse: PostVerifyEmailResponse) {
        super.onPostVerifyEmail(postVerifyEmailResponse)
    }

    override fun onPostRegisterStripePaymentStatus(registerStripePaymentStatusResponse: RegisterStripePaymentStatusResponse) {
        super.onPostRegisterStripePaymentStatus(registerStripePaymentStatusResponse)
    }

    override fun onPostVerifyPhone(postVerifyPhoneResponse: PostVerifyPhoneResponse) {
        super.onPostVerifyPhone(postVerifyPhoneResponse)
    }

    /**
     * The dialog says that instructions to recover the password will arrive by email shortly. It
     * has a single button.
     */
    override fun onPostRecoverPass() {
        super.onPostRecoverPass()
        (fragment.b as ActivityDelegateFragment?)?.hideLoading()
        (fragment.b as ActivityDelegateFragment?)?.showDialog(
            DialogViewModel(
                message = "En unos instantes recibirás un email con las instrucciones para recuperar tu contraseña",
                buttonMain = "Ok",
                dialogListener = object : ToggleCallbacks {
                    // "Ok" closes the recovery screen.
                    override fun onOpen() {
                        (fragment.b as ActivityDelegateFragment?)?.let {
                            // activity is null once the fragment is detached, and a null manager
                            // is then passed on.
                            attachFragment(it.activity?.supportFragmentManager, it, TransitionType.RIGHT_TO_LEFT)
                        }
                    }

                    // Only onOpen acts, so any other closing of the dialog leaves the recovery
                    // screen in place.
                    override fun onClose() = Unit
                }),
            true
        )
    }

    /**
     * Coupon and loop package results are forwarded unchanged.
     */
    override fun onPostCouponActivate(str: String?) {
        super.onPostCouponActivate(str)
    }

    override fun onGetCoupons(getMeCouponsResponse: GetMeCouponsResponse) {
        super.onGetCoupons(getMeCouponsResponse)
    }

    override fun onGetLoopPackages(getLoopPackagesResponse: GetLoopPackagesResponse) {
        super.onGetLoopPackages(getLoopPackagesResponse)
    }

    override fun onPostLoopPackagesStripeCreatePaymentIntent(stripeCreatePaymentIntentResponse: StripeCreatePaymentIntentResponse) {
        super.onPostLoopPackagesStripeCreatePaymentIntent(stripeCreatePaymentIntentResponse)
    }

    override fun onPostLoopPackagesStripePaymentStatus(loopPackagesStripePaymentStatusResponse: LoopPackagesStripePaymentStatusResponse) {
        super.onPostLoopPackagesStripePaymentStatus(loopPackagesStripePaymentStatusResponse)
    }

    override fun  onPostStripeCreatePaymentIntent(stripeCreatePaymentIntentResponse: StripeCreatePaymentIntentResponse) {
        super.onPostStripeCreatePaymentIntent(stripeCreatePaymentIntentResponse)
    }

    override fun  onPostMeAvatar(model: UserModel?) {
        super.onPostMeAvatar(model)
    }

    override fun onGetMeIECard(model: IECardModel?) {
        super.onGetMeIECard(model)
    }

    /**
     * Wallet card listing, deletion, balance, purchase and physical-card results are forwarded
     * unchanged.
     */
    override fun  onGetWalletCards(getWalletCardsResponse: GetWalletCardsResponse) {
        super.onGetWalletCards(getWalletCardsResponse)
    }

    override fun  onDeleteWalletCard(deleteWalletCardResponse: DeleteWalletCardResponse) {
        super.onDeleteWalletCard(deleteWalletCardResponse)
    }

    override fun  onGetWalletCardBalance(getWalletCardBalanceResponse: GetWalletCardBalanceResponse) {
        super.onGetWalletCardBalance(getWalletCardBalanceResponse)
    }

    override fun onGetWalletCardsBuyOptions(getWalletCardsBuyOptionsResponse: GetWalletCardsBuyOptionsResponse) {
        super.onGetWalletCardsBuyOptions(getWalletCardsBuyOptionsResponse)
    }

    override fun onPostWalletCardCreatePaymentIntent(stripeCreatePaymentIntentResponse: StripeCreatePaymentIntentResponse) {
        super.onPostWalletCardCreatePaymentIntent(stripeCreatePaymentIntentResponse)
    }

    override fun onPostWalletCardPaymentStatus(postWalletCardStripePaymentStatusResponse: PostWalletCardStripePaymentStatusResponse) {
        super.onPostWalletCardPaymentStatus(postWalletCardStripePaymentStatusResponse)
    }

    override fun onPostWalletAddPhysicalCardValidation(postWalletAddPhysicalCardValidationResponse: PostWalletAddPhysicalCardValidationResponse) {
        super.onPostWalletAddPhysicalCardValidation(postWalletAddPhysicalCardValidationResponse)
    }

    override fun onPostWalletAddPhysicalCardConfirmation(postWalletAddPhysicalCardConfirmationResponse: PostWalletAddPhysicalCardConfirmationResponse) {
        super.onPostWalletAddPhysicalCardConfirmation(postWalletAddPhysicalCardConfirmationResponse)
    }

    override fun onPostLoopMigrationOptions(loopProcedureOptionsResponse: LoopProcedureOptionsResponse) {
        super.onPostLoopMigrationOptions(loopProcedureOptionsResponse)
    }

    /**
     * FCM registration and loop procedure options are forwarded unchanged.
     */
    override fun onPutFCM() {
        super.onPutFCM()
    }

    override fun onPostLoopRenewalOptions(loopProcedureOptionsResponse: LoopProcedureOptionsResponse) {
        super.onPostLoopRenewalOptions(loopProcedureOptionsResponse)
    }

    override fun onPostLoopSignUpOptions(loopProcedureOptionsResponse: LoopProcedureOptionsResponse) {
        super.onPostLoopSignUpOptions(loopProcedureOptionsResponse)
    }

    override fun onGetLoopRegisterOptions(loopRegisterOptionsResponse: LoopRegisterOptionsResponse) {
        super.onGetLoopRegisterOptions(loopRegisterOptionsResponse)
    }

    /**
     * As with every other pass-through, the response goes only to the default.
     */
    override fun onPostLoopStripeCreatePaymentIntent(loopStripeCreatePaymentIntentResponse: LoopStripeCreatePaymentIntentResponse) {
        super.onPostLoopStripeCreatePaymentIntent(loopStripeCreatePaymentIntentResponse)
    }

}
