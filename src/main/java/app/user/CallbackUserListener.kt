/*
 * Implements UserManager.UserManagerInterface as a listener that turns two kinds of result into
 * calls on StripeStatusContinuation values and leaves every other result to the interface's
 * default bodies. A caller builds it with two continuations and hands it to a UserManager request,
 * and the manager then calls whichever on-method matches the outcome. A failure goes through
 * onError to errorCallback, and a wallet-card payment status goes through
 * onPostWalletCardPaymentStatus to walletCardStatusCallback. The listener keeps no state beyond
 * those two references, so nothing here stops a callback from running more than once if the
 * manager reports more than once.
 */
package app.user

import app.cinema.ui.StripeStatusContinuation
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
 * Adapts UserManager results for a caller that waits on two outcomes: a failed request and a
 * wallet-card payment status. Those two go to the constructor callbacks. Every other result is
 * forwarded to the UserManagerInterface defaults. Both fields have the
 * same type, so swapping them at construction still compiles.
 */
class CallbackUserListener(
    @JvmField val walletCardStatusCallback: StripeStatusContinuation,
    @JvmField val errorCallback: StripeStatusContinuation
) : UserManager.UserManagerInterface {
    /**
     * The one-line overrides only forward. Nothing here checks for null, so a null user or
     * response reaches the interface defaults unchanged.
     */
    override fun onGetMe(user: UserModel?) = super.onGetMe(user)
    /**
     * Profile updates only run the default, so a caller waiting on either continuation gets no
     * call from this listener when the result arrives here instead of at one of the two routed
     * methods.
     */
    override fun onPutMe(user: UserModel?) = super.onPutMe(user)
    /**
     * FCM registration has no payload, and this listener adds nothing to the default.
     */
    override fun onPutFCM() = super.onPutFCM()
    /**
     * Lifecycle start hook; finishService likewise runs the interface default.
     */
    override fun initService() = super.initService()
    /**
     * Errors are handed only to errorCallback. No default notification is made for
     * them here.
     */
    override fun onError(error: TrinumError) {
        // The same StripeStatusContinuation type is also invoked with the wallet-card response
        // below, so its parameter must accept both a TrinumError and a
        // PostWalletCardStripePaymentStatusResponse. A callback written for only one of them has
        // to check what it received.
        errorCallback.invoke(error)
    }
    /**
     * Email and phone verification results reach only the defaults, so neither continuation is
     * resumed for them.
     */
    override fun onPostVerifyEmail(verifyEmailResponse: PostVerifyEmailResponse) = super.onPostVerifyEmail(verifyEmailResponse)
    override fun onPostVerifyPhone(verifyPhoneResponse: PostVerifyPhoneResponse) = super.onPostVerifyPhone(verifyPhoneResponse)
    /**
     * The payment-intent creation results below only forward. The continuations are resumed by the
     * later status step, not by intent creation.
     */
    override fun onPostRegisterStripePaymentStatus(registerStripePaymentStatus: RegisterStripePaymentStatusResponse) = super.onPostRegisterStripePaymentStatus(registerStripePaymentStatus)
    override fun onPostLoopPackagesStripeCreatePaymentIntent(stripePaymentResponse: StripeCreatePaymentIntentResponse) = super.onPostLoopPackagesStripeCreatePaymentIntent(stripePaymentResponse)
    override fun onPostStripeCreatePaymentIntent(stripePaymentResponse: StripeCreatePaymentIntentResponse) = super.onPostStripeCreatePaymentIntent(stripePaymentResponse)
    override fun onPostWalletCardCreatePaymentIntent(stripePaymentResponse: StripeCreatePaymentIntentResponse) = super.onPostWalletCardCreatePaymentIntent(stripePaymentResponse)
    /**
     * The response is passed through unchanged and none of its fields are read here. Success and
     * failure statuses therefore reach walletCardStatusCallback alike, and the callback decides
     * what the status means.
     */
    override fun onPostWalletCardPaymentStatus(walletCardStripePaymentStatusResponse: PostWalletCardStripePaymentStatusResponse) {
        walletCardStatusCallback.invoke(walletCardStripePaymentStatusResponse)
    }
    /**
     * Checkout and loop-package status responses are not routed to walletCardStatusCallback. Only
     * the wallet-card status variant is.
     */
    override fun onPostCheckoutStripePaymentStatus(checkoutStripePaymentStatusResponse: CheckoutStripePaymentStatusResponse) = super.onPostCheckoutStripePaymentStatus(checkoutStripePaymentStatusResponse)
    override fun onPostLoopPackagesStripePaymentStatus(loopStripePaymentStatusResponse: LoopPackagesStripePaymentStatusResponse) = super.onPostLoopPackagesStripePaymentStatus(loopStripePaymentStatusResponse)
    override fun onPostLoopStripeCreatePaymentIntent(loopStripeCreatePaymentIntentData: LoopStripeCreatePaymentIntentResponse) = super.onPostLoopStripeCreatePaymentIntent(loopStripeCreatePaymentIntentData)
    override fun onDeleteMeIECode(userModel: UserModel?) = super.onDeleteMeIECode(userModel)
    /**
     * hasSeason is nullable and is passed to the default exactly as received, with null left as
     * null.
     */
    override fun onPostMeIECode(userModel: UserModel?, hasSeason: Boolean?) = super.onPostMeIECode(userModel, hasSeason)
    override fun onPostMeIECodeValidate(verifyIECodeResponse: PostMeIECodeValidateResponse) = super.onPostMeIECodeValidate(verifyIECodeResponse)
    override fun onPostMeIENipGenerate() = super.onPostMeIENipGenerate()
    override fun onPostMeIENipUpdate() = super.onPostMeIENipUpdate()
    /**
     * A null IE card reaches the default unchanged.
     */
    override fun onGetMeIECard(ieCardData: IECardModel?) = super.onGetMeIECard(ieCardData)
    override fun onPostLoopMigrationOptions(loopProcedureLoaddata: LoopProcedureOptionsResponse) = super.onPostLoopMigrationOptions(loopProcedureLoaddata)
    override fun onPostLoopRenewalOptions(loopProcedureLoaddata: LoopProcedureOptionsResponse) = super.onPostLoopRenewalOptions(loopProcedureLoaddata)
    override fun onPostLoopSignUpOptions(loopProcedureLoaddata: LoopProcedureOptionsResponse) = super.onPostLoopSignUpOptions(loopProcedureLoaddata)
    override fun onGetMeIEDetails(userModel: UserModel?) = super.onGetMeIEDetails(userModel)
    override fun onGetMeIECode(userModel: UserModel?) = super.onGetMeIECode(userModel)
    override fun onPostRegister(user: UserModel?) = super.onPostRegister(user)
    /**
     * The coupon code may be null and is forwarded without a check.
     */
    override fun onPostCouponActivate(couponCode: String?) = super.onPostCouponActivate(couponCode)
    override fun onPostLogin(user: UserModel?) = super.onPostLogin(user)
    override fun onPostMeAvatar(user: UserModel?) = super.onPostMeAvatar(user)
    override fun onPostDeleteMyAccount() = super.onPostDeleteMyAccount()
    override fun onPostRecoverPass() = super.onPostRecoverPass()
    override fun onGetMeIEPoints(user: UserModel?) = super.onGetMeIEPoints(user)
    override fun onGetPurchaseHistory(user: UserModel?) = super.onGetPurchaseHistory(user)
    /**
     * A null or empty reservation list is forwarded as is. This listener never reads it.
     */
    override fun onGetActivePurchaseHistory(list: List<ReservationModel>?) = super.onGetActivePurchaseHistory(list)
    override fun onPostMePreCheckout(preCheckoutModel: PostMePreCheckoutResponse) = super.onPostMePreCheckout(preCheckoutModel)
    override fun onGetCoupons(dataModel: GetMeCouponsResponse) = super.onGetCoupons(dataModel)
    /**
     * The wallet-card list, balance, delete and buy-option results below run only the defaults. A
     * wallet flow that depends on this listener sees only the payment status.
     */
    override fun onGetWalletCards(getWalletCardsResponse: GetWalletCardsResponse) = super.onGetWalletCards(getWalletCardsResponse)
    override fun onGetWalletCardBalance(getWalletCardBalanceResponse: GetWalletCardBalanceResponse) = super.onGetWalletCardBalance(getWalletCardBalanceResponse)
    override fun onDeleteWalletCard(deleteWalletCardResponse: DeleteWalletCardResponse) = super.onDeleteWalletCard(deleteWalletCardResponse)
    override fun onGetWalletCardsBuyOptions(getWalletCardsBuyOptionsResponse: GetWalletCardsBuyOptionsResponse) = super.onGetWalletCardsBuyOptions(getWalletCardsBuyOptionsResponse)
    /**
     * The physical-card validation and confirmation steps are not routed to either callback.
     */
    override fun onPostWalletAddPhysicalCardValidation(postWalletAddPhysicalCardValidationResponse: PostWalletAddPhysicalCardValidationResponse) = super.onPostWalletAddPhysicalCardValidation(postWalletAddPhysicalCardValidationResponse)
    override fun onPostWalletAddPhysicalCardConfirmation(postWalletAddPhysicalCardConfirmationResponse: PostWalletAddPhysicalCardConfirmationResponse) = super.onPostWalletAddPhysicalCardConfirmation(postWalletAddPhysicalCardConfirmationResponse)
    /**
     * Loop package and register-option results also end at the defaults.
     */
    override fun onGetLoopPackages(getLoopPackagesResponse: GetLoopPackagesResponse) = super.onGetLoopPackages(getLoopPackagesResponse)
    override fun onGetLoopRegisterOptions(loopRegisterOptionsResponse: LoopRegisterOptionsResponse) = super.onGetLoopRegisterOptions(loopRegisterOptionsResponse)
    /**
     * Neither lifecycle hook adds setup or teardown, so the two callbacks stay referenced for as
     * long as the listener itself is.
     */
    override fun finishService() = super.finishService()
}
