package app.user

import app.callbacks3.UserManagerCallbacks
import app.callbacks3.onFinish
import app.callbacks3.onStart
import app.cinema.ui.StripeStatusContinuation
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.IECardModel
import com.teldarex.trinum.trinumdal.models.MovieSessionModel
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
 * forwarded to UserManagerCallbacks with this listener as the first argument. Both fields have the
 * same type, so swapping them at construction still compiles.
 */
class CallbackUserListener(
    @JvmField val walletCardStatusCallback: StripeStatusContinuation,
    @JvmField val errorCallback: StripeStatusContinuation
) : UserManager.UserManagerInterface {
    /**
     * The one-line overrides only forward. Nothing here checks for null, so a null user or
     * response reaches UserManagerCallbacks unchanged.
     */
    override fun onGetMe(user: UserModel?) = UserManagerCallbacks.notifyUserGot(this, user)
    override fun onPutMe(user: UserModel?) = UserManagerCallbacks.notifyUserUpdated(this, user)
    override fun onPutFCM() = UserManagerCallbacks.notifyWalletRefreshed(this)
    /**
     * Lifecycle start hook. finishService calls onFinish with the same listener instance that
     * onStart receives here.
     */
    override fun initService() = onStart(this)
    /**
     * Errors are handed only to errorCallback. No UserManagerCallbacks notification is made for
     * them here.
     */
    override fun onError(error: TrinumError) {
        errorCallback.invoke(error)
    }
    override fun onPostVerifyEmail(verifyEmailResponse: PostVerifyEmailResponse?) = UserManagerCallbacks.onEmailVerifiedReceived(this, verifyEmailResponse)
    override fun onPostVerifyPhone(verifyPhoneResponse: PostVerifyPhoneResponse?) = UserManagerCallbacks.onPhoneVerifiedReceived(this, verifyPhoneResponse)
    override fun onPostRegisterStripePaymentStatus(registerStripePaymentStatus: RegisterStripePaymentStatusResponse?) = UserManagerCallbacks.onRegisterStripeStatusReceived(this, registerStripePaymentStatus)
    override fun onPostLoopPackagesStripeCreatePaymentIntent(stripePaymentResponse: StripeCreatePaymentIntentResponse?) = UserManagerCallbacks.notifyStripeIntentCreated(this, stripePaymentResponse)
    override fun onPostStripeCreatePaymentIntent(stripePaymentResponse: StripeCreatePaymentIntentResponse?) = UserManagerCallbacks.onStripeIntentReceived(this, stripePaymentResponse)
    override fun onPostWalletCardCreatePaymentIntent(stripePaymentResponse: StripeCreatePaymentIntentResponse?) = UserManagerCallbacks.onStripeIntentResponse(this, stripePaymentResponse)
    /**
     * The parameter is non-null, unlike most responses here. Kotlin checks it on entry, so a null
     * status throws before walletCardStatusCallback runs. The status goes to that callback, not to
     * UserManagerCallbacks.
     */
    override fun onPostWalletCardPaymentStatus(walletCardStripePaymentStatusResponse: PostWalletCardStripePaymentStatusResponse) {
        walletCardStatusCallback.invoke(walletCardStripePaymentStatusResponse)
    }
    override fun onPostCheckoutStripePaymentStatus(checkoutStripePaymentStatusResponse: CheckoutStripePaymentStatusResponse?) = UserManagerCallbacks.notifyCheckoutStatusLoaded(this, checkoutStripePaymentStatusResponse)
    override fun onPostLoopPackagesStripePaymentStatus(loopStripePaymentStatusResponse: LoopPackagesStripePaymentStatusResponse?) = UserManagerCallbacks.notifyLoopPackagesStatus(this, loopStripePaymentStatusResponse)
    override fun onPostLoopStripeCreatePaymentIntent(loopStripeCreatePaymentIntentData: LoopStripeCreatePaymentIntentResponse?) = UserManagerCallbacks.notifyLoopIntentLoaded(this, loopStripeCreatePaymentIntentData)
    override fun onDeleteMeIECode(userModel: UserModel?) = UserManagerCallbacks.notifyUserSaved(this, userModel)
    /**
     * hasSeason is passed through as received, null included.
     */
    override fun onPostMeIECode(userModel: UserModel?, hasSeason: Boolean?) = UserManagerCallbacks.notifyUserFlag(this, userModel, hasSeason)
    override fun onPostMeIECodeValidate(verifyIECodeResponse: PostMeIECodeValidateResponse?) = UserManagerCallbacks.onIeCodeValidated(this, verifyIECodeResponse)
    override fun onPostMeIENipGenerate() = UserManagerCallbacks.notifyCinemaCleared(this)
    override fun onPostMeIENipUpdate() = UserManagerCallbacks.notifyRefreshRequested(this)
    override fun onGetMeIECard(ieCardData: IECardModel?) = UserManagerCallbacks.notifyIeCardUpdated(this, ieCardData)
    override fun onPostLoopMigrationOptions(loopProcedureLoaddata: LoopProcedureOptionsResponse?) = UserManagerCallbacks.notifyLoopProcedureOptions(this, loopProcedureLoaddata)
    override fun onPostLoopRenewalOptions(loopProcedureLoaddata: LoopProcedureOptionsResponse?) = UserManagerCallbacks.notifyLoopProcedureOptionsLoaded(this, loopProcedureLoaddata)
    override fun onPostLoopSignUpOptions(loopProcedureLoaddata: LoopProcedureOptionsResponse?) = UserManagerCallbacks.notifyLoopProcedureOptionsUpdated(this, loopProcedureLoaddata)
    override fun onGetMeIEDetails(userModel: UserModel?) = UserManagerCallbacks.notifyUserProfile(this, userModel)
    override fun onGetMeIECode(userModel: UserModel?) = UserManagerCallbacks.notifyUserInfo(this, userModel)
    override fun onPostRegister(user: UserModel?) = UserManagerCallbacks.notifyUserRefreshed(this, user)
    override fun onPostCouponActivate(couponCode: String?) = UserManagerCallbacks.notifyStringReceived(this, couponCode)
    override fun onPostLogin(user: UserModel?) = UserManagerCallbacks.notifyUserLoadedState(this, user)
    override fun onPostMeAvatar(user: UserModel?) = UserManagerCallbacks.notifyUserDeleted(this, user)
    override fun onPostDeleteMyAccount() = UserManagerCallbacks.notifyRefreshed(this)
    override fun onPostRecoverPass() = UserManagerCallbacks.notifyPaymentRefresh(this)
    override fun onGetMeIEPoints(user: UserModel?) = UserManagerCallbacks.notifyUserSettings(this, user)
    override fun onGetPurchaseHistory(user: UserModel?) = UserManagerCallbacks.notifyUserSession(this, user)
    /**
     * The list and its entries may be null and are forwarded as received, without filtering.
     */
    override fun onGetActivePurchaseHistory(list: MutableList<MovieSessionModel?>?) = UserManagerCallbacks.notifyListLoaded(this, list)
    override fun onPostMePreCheckout(preCheckoutModel: PostMePreCheckoutResponse?) = UserManagerCallbacks.onPreCheckoutReceived(this, preCheckoutModel)
    override fun onGetCoupons(dataModel: GetMeCouponsResponse?) = UserManagerCallbacks.notifyCouponsLoaded(this, dataModel)
    override fun onGetWalletCards(getWalletCardsResponse: GetWalletCardsResponse?) = UserManagerCallbacks.notifyWalletCardsLoaded(this, getWalletCardsResponse)
    override fun onGetWalletCardBalance(getWalletCardBalanceResponse: GetWalletCardBalanceResponse?) = UserManagerCallbacks.notifyWalletBalanceLoaded(this, getWalletCardBalanceResponse)
    override fun onDeleteWalletCard(deleteWalletCardResponse: DeleteWalletCardResponse?) = UserManagerCallbacks.notifyWalletCardDeleted(this, deleteWalletCardResponse)
    override fun onGetWalletCardsBuyOptions(getWalletCardsBuyOptionsResponse: GetWalletCardsBuyOptionsResponse?) = UserManagerCallbacks.notifyBuyOptionsLoaded(this, getWalletCardsBuyOptionsResponse)
    override fun onPostWalletAddPhysicalCardValidation(postWalletAddPhysicalCardValidationResponse: PostWalletAddPhysicalCardValidationResponse?) = UserManagerCallbacks.onPhysicalCardValidatedReceived(this, postWalletAddPhysicalCardValidationResponse)
    override fun onPostWalletAddPhysicalCardConfirmation(postWalletAddPhysicalCardConfirmationResponse: PostWalletAddPhysicalCardConfirmationResponse?) = UserManagerCallbacks.onPhysicalCardConfirmedReceived(this, postWalletAddPhysicalCardConfirmationResponse)
    override fun onGetLoopPackages(getLoopPackagesResponse: GetLoopPackagesResponse?) = UserManagerCallbacks.notifyLoopPackagesLoaded(this, getLoopPackagesResponse)
    override fun onGetLoopRegisterOptions(loopRegisterOptionsResponse: LoopRegisterOptionsResponse?) = UserManagerCallbacks.notifyLoopRegisterOptionsLoaded(this, loopRegisterOptionsResponse)
    /**
     * Lifecycle end hook, paired with initService.
     */
    override fun finishService() = onFinish(this)
}
