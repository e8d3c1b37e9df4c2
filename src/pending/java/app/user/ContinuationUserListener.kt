package app.user

import app.callbacks3.UserManagerCallbacks
import app.callbacks3.onErrorReceived
import app.callbacks3.onFinish
import app.callbacks3.onStart
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import app.dispatch.LoaderException
import app.functions.CallbackWrapper
import app.dispatch4.StringUtils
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
import kotlin.jvm.functions.Function1

/**
 * Besides forwarding results to UserManagerCallbacks, this listener starts one follow-up step
 * after the user is fetched, chosen by mode. callback is the final consumer handed to whichever
 * follow-up runs. continuation receives errors and is also passed to the IE-details and
 * purchase-history listeners.
 */
class ContinuationUserListener(
    @JvmField val mode: IEType,
    @JvmField val callback: Function1<Any, Unit>,
    @JvmField val continuation: CallbackWrapper
) : UserManager.UserManagerInterface {
    /**
     * The user is reported before any follow-up starts. Observers therefore get it even when an
     * unsupported mode then throws.
     */
    override fun onGetMe(user: UserModel?) {
        UserManagerCallbacks.notifyUserGot(this, user)
        // The follow-up request depends on the dispatch policy.
        when (mode) {
            IEType.BASE -> {
                // Each launch gets a fresh scope on Dispatchers.Default that is not
                // stored. This listener therefore keeps no handle to cancel the coroutine.
                val coroutineScope = CoroutineLauncher.scope(Dispatchers.Default)
                // Only this branch wraps callback in a CallbackWrapper before launching. The
                // null-or-blank IE branch below passes callback directly.
                val wrapper = CallbackWrapper(2, callback)
                CoroutineLauncher.launch(coroutineScope, null, UserDataSyncCoroutine(wrapper, null), 3)
            }
            IEType.IE -> {
                val ieNumber = user?.ieNumber
                // With a null or blank IE number, the IE details request is skipped and the same
                // sync coroutine is launched at once.
                if (ieNumber == null || StringUtils.isBlank(ieNumber)) {
                    val coroutineScope = CoroutineLauncher.scope(Dispatchers.Default)
                    CoroutineLauncher.launch(coroutineScope, null, UserDataSyncCoroutine(callback, null), 3)
                } else {
                    // With an IE number present, details are fetched first. The continuation and
                    // callback are handed to IeDetailsListener, which carries the flow from there.
                    UserManager.instance.getMeIEDetails(IeDetailsListener(continuation, callback))
                }
            }
            IEType.HISTORY -> {
                // Both purchase-history policies make the same request. Only the flag given to
                // ConditionalUserCallback differs: false here, true for the active-history policy.
                UserManager.instance.getPurchaseHistory(ConditionalUserCallback(continuation, false, callback))
            }
            IEType.HISTORY_AND_IE -> {
                UserManager.instance.getPurchaseHistory(ConditionalUserCallback(continuation, true, callback))
            }
            else -> {
                // Any policy without a branch here throws LoaderException after the user has
                // already been notified. A new IEType value needs its own branch.
                throw LoaderException(13)
            }
        }
    }

    /**
     * The remaining overrides only forward to UserManagerCallbacks with this listener. Only
     * onGetMe triggers a follow-up request.
     */
    override fun onPutMe(user: UserModel?) = UserManagerCallbacks.notifyUserUpdated(this, user)
    override fun onPutFCM() = UserManagerCallbacks.notifyWalletRefreshed(this)
    override fun initService() = onStart(this)

    /**
     * The error is reported through onErrorReceived first, then continuation is resumed with it.
     * callback is not invoked on failure here.
     */
    override fun onError(error: TrinumError) {
        onErrorReceived(this, error)
        continuation.invoke(error)
    }

    override fun onPostVerifyEmail(verifyEmailResponse: PostVerifyEmailResponse?) = UserManagerCallbacks.onEmailVerifiedReceived(this, verifyEmailResponse)
    override fun onPostVerifyPhone(verifyPhoneResponse: PostVerifyPhoneResponse?) = UserManagerCallbacks.onPhoneVerifiedReceived(this, verifyPhoneResponse)
    override fun onPostRegisterStripePaymentStatus(registerStripePaymentStatus: RegisterStripePaymentStatusResponse?) = UserManagerCallbacks.onRegisterStripeStatusReceived(this, registerStripePaymentStatus)
    override fun onPostLoopPackagesStripeCreatePaymentIntent(stripePaymentResponse: StripeCreatePaymentIntentResponse?) = UserManagerCallbacks.notifyStripeIntentCreated(this, stripePaymentResponse)
    override fun onPostStripeCreatePaymentIntent(stripePaymentResponse: StripeCreatePaymentIntentResponse?) = UserManagerCallbacks.onStripeIntentReceived(this, stripePaymentResponse)
    override fun onPostWalletCardCreatePaymentIntent(stripePaymentResponse: StripeCreatePaymentIntentResponse?) = UserManagerCallbacks.onStripeIntentResponse(this, stripePaymentResponse)
    /**
     * Here the wallet-card status is nullable and goes through UserManagerCallbacks, unlike in
     * CallbackUserListener.
     */
    override fun onPostWalletCardPaymentStatus(walletCardStripePaymentStatusResponse: PostWalletCardStripePaymentStatusResponse?) = UserManagerCallbacks.onWalletCardStripeStatusReceived(this, walletCardStripePaymentStatusResponse)
    override fun onPostCheckoutStripePaymentStatus(checkoutStripePaymentStatusResponse: CheckoutStripePaymentStatusResponse?) = UserManagerCallbacks.notifyCheckoutStatusLoaded(this, checkoutStripePaymentStatusResponse)
    override fun onPostLoopPackagesStripePaymentStatus(loopStripePaymentStatusResponse: LoopPackagesStripePaymentStatusResponse?) = UserManagerCallbacks.notifyLoopPackagesStatus(this, loopStripePaymentStatusResponse)
    override fun onPostLoopStripeCreatePaymentIntent(loopStripeCreatePaymentIntentData: LoopStripeCreatePaymentIntentResponse?) = UserManagerCallbacks.notifyLoopIntentLoaded(this, loopStripeCreatePaymentIntentData)
    override fun onDeleteMeIECode(userModel: UserModel?) = UserManagerCallbacks.notifyUserSaved(this, userModel)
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
     * Lifecycle end hook, paired with initService. Both pass this listener instance.
     */
    override fun finishService() = onFinish(this)
}
