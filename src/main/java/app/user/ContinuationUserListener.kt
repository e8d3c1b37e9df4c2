/*
 * Handles a get-me request and, once the user arrives, starts one follow-up chosen by mode. The
 * follow-up is a background sync coroutine, an IE-details request or a purchase-history request.
 * UserManager calls onGetMe, the interface default runs first, then the when picks the follow-up
 * and hands it callback, cast to a user consumer where a listener needs one. Errors from this
 * request go to the default onError and then to continuation. continuation is also given to the
 * follow-up listeners, so failures of the second request reach the same function. Only the three
 * constructor fields are stored. Coroutine scopes are created per call and never kept.
 */
package app.user

import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import app.dispatch.LoaderException
import app.callbacks3.CallbackWrapper
import app.dispatch4.StringUtils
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
 * Besides forwarding results to the interface defaults, this listener starts one follow-up step
 * after the user is fetched, chosen by mode. callback is the final consumer handed to whichever
 * follow-up runs. continuation receives errors and is also passed to the IE-details and
 * purchase-history listeners.
 */
@Suppress("UNCHECKED_CAST")
class ContinuationUserListener(
    @JvmField val mode: IEType,
    @JvmField val callback: Function1<*, *>,
    @JvmField val continuation: (TrinumError) -> Unit
) : UserManager.UserManagerInterface {
    /**
     * The user value is read only in the IE branch. The other branches act on mode alone, so a
     * null user still starts their follow-up.
     */
    override fun onGetMe(user: UserModel?) {
        // The default runs before the switch, so whatever it does with the user happens before any
        // second request is started.
        super.onGetMe(user)
        // The follow-up request depends on the dispatch policy.
        when (mode) {
            // The callback is not given to the sync coroutine directly. It is first wrapped in a
            // CallbackWrapper, unlike in the IE fallback path below.
            IEType.BASE -> {
                // Each launch gets a fresh scope on Dispatchers.Default that is not
                // stored. This listener therefore keeps no handle to cancel the coroutine.
                val coroutineScope = CoroutineLauncher.scope(Dispatchers.Default)
                val wrapper = CallbackWrapper(2, callback)
                // The launch returns without waiting, so onGetMe finishes before the sync runs.
                // Anything the coroutine does with the wrapped callback happens later, on
                // Dispatchers.Default threads rather than the thread that delivered onGetMe.
                CoroutineLauncher.launch(coroutineScope, null, UserDataSyncCoroutine(wrapper, null), 3)
            }
            IEType.IE -> {
                // The safe call makes a null user yield a null ieNumber, so a missing user takes
                // the sync path instead of throwing.
                val ieNumber = user?.ieNumber
                // Null is tested first, so StringUtils.isBlank only ever sees a non-null string.
                // Either case falls back to the same sync coroutine that BASE uses. Only an IE
                // number that isBlank accepts leads to the details request.
                if (ieNumber == null || StringUtils.isBlank(ieNumber)) {
                    val coroutineScope = CoroutineLauncher.scope(Dispatchers.Default)
                    // In this branch callback is passed unwrapped, with the same launch arguments
                    // as the BASE branch.
                    CoroutineLauncher.launch(coroutineScope, null, UserDataSyncCoroutine(callback, null), 3)
                } else {
                    // The cast to (UserModel?) -> Unit checks only that callback is a Function1,
                    // because generic types are erased at run time. A callback expecting some
                    // other parameter type passes the cast and fails only when IeDetailsListener
                    // invokes it.
                    UserManager.instance.getMeIEDetails(IeDetailsListener(continuation, callback as (UserModel?) -> Unit))
                }
            }
            IEType.HISTORY -> {
                // HISTORY and HISTORY_AND_IE make the same purchase-history request with the same
                // continuation and callback. They differ only in the boolean given to
                // ConditionalUserCallback, false here.
                UserManager.instance.getPurchaseHistory(ConditionalUserCallback(continuation, false, callback as (UserModel?) -> Unit))
            }
            IEType.HISTORY_AND_IE -> {
                // The flag is true here. What it changes lives inside ConditionalUserCallback.
                UserManager.instance.getPurchaseHistory(ConditionalUserCallback(continuation, true, callback as (UserModel?) -> Unit))
            }
            else -> {
                // Any policy without a branch here throws LoaderException after the user has
                // already been notified. A new IEType value needs its own branch.
                throw LoaderException(13)
            }
        }
    }

    /**
     * The remaining overrides only forward to the interface defaults. Only
     * onGetMe triggers a follow-up request.
     */
    override fun onPutMe(user: UserModel?) = super.onPutMe(user)
    /**
     * FCM registration and the start hook below add nothing of their own.
     */
    override fun onPutFCM() = super.onPutFCM()
    override fun initService() = super.initService()

    /**
     * The error is reported through the default onError first, then continuation is resumed with it.
     * callback is not invoked on failure here.
     */
    override fun onError(error: TrinumError) {
        // The default runs first. If it throws, continuation is never reached for this error.
        super.onError(error)
        // callback is never called on failure, so a caller must watch continuation to learn that
        // the chain stopped. Because continuation also goes to the follow-up listeners, it may
        // receive an error from the second request after onGetMe has already succeeded.
        continuation.invoke(error)
    }

    /**
     * Verification, registration and payment-intent results only forward. None of them starts a
     * follow-up or touches callback or continuation.
     */
    override fun onPostVerifyEmail(verifyEmailResponse: PostVerifyEmailResponse) = super.onPostVerifyEmail(verifyEmailResponse)
    override fun onPostVerifyPhone(verifyPhoneResponse: PostVerifyPhoneResponse) = super.onPostVerifyPhone(verifyPhoneResponse)
    override fun onPostRegisterStripePaymentStatus(registerStripePaymentStatus: RegisterStripePaymentStatusResponse) = super.onPostRegisterStripePaymentStatus(registerStripePaymentStatus)
    override fun onPostLoopPackagesStripeCreatePaymentIntent(stripePaymentResponse: StripeCreatePaymentIntentResponse) = super.onPostLoopPackagesStripeCreatePaymentIntent(stripePaymentResponse)
    override fun onPostStripeCreatePaymentIntent(stripePaymentResponse: StripeCreatePaymentIntentResponse) = super.onPostStripeCreatePaymentIntent(stripePaymentResponse)
    override fun onPostWalletCardCreatePaymentIntent(stripePaymentResponse: StripeCreatePaymentIntentResponse) = super.onPostWalletCardCreatePaymentIntent(stripePaymentResponse)
    /**
     * Here the wallet-card status is nullable and goes through the interface default, unlike in
     * CallbackUserListener.
     */
    override fun onPostWalletCardPaymentStatus(walletCardStripePaymentStatusResponse: PostWalletCardStripePaymentStatusResponse) = super.onPostWalletCardPaymentStatus(walletCardStripePaymentStatusResponse)
    /**
     * None of the payment status responses reach callback or continuation. They end in the
     * defaults.
     */
    override fun onPostCheckoutStripePaymentStatus(checkoutStripePaymentStatusResponse: CheckoutStripePaymentStatusResponse) = super.onPostCheckoutStripePaymentStatus(checkoutStripePaymentStatusResponse)
    override fun onPostLoopPackagesStripePaymentStatus(loopStripePaymentStatusResponse: LoopPackagesStripePaymentStatusResponse) = super.onPostLoopPackagesStripePaymentStatus(loopStripePaymentStatusResponse)
    override fun onPostLoopStripeCreatePaymentIntent(loopStripeCreatePaymentIntentData: LoopStripeCreatePaymentIntentResponse) = super.onPostLoopStripeCreatePaymentIntent(loopStripeCreatePaymentIntentData)
    override fun onDeleteMeIECode(userModel: UserModel?) = super.onDeleteMeIECode(userModel)
    /**
     * hasSeason and userModel are forwarded as received, nulls included.
     */
    override fun onPostMeIECode(userModel: UserModel?, hasSeason: Boolean?) = super.onPostMeIECode(userModel, hasSeason)
    override fun onPostMeIECodeValidate(verifyIECodeResponse: PostMeIECodeValidateResponse) = super.onPostMeIECodeValidate(verifyIECodeResponse)
    override fun onPostMeIENipGenerate() = super.onPostMeIENipGenerate()
    override fun onPostMeIENipUpdate() = super.onPostMeIENipUpdate()
    override fun onGetMeIECard(ieCardData: IECardModel?) = super.onGetMeIECard(ieCardData)
    override fun onPostLoopMigrationOptions(loopProcedureLoaddata: LoopProcedureOptionsResponse) = super.onPostLoopMigrationOptions(loopProcedureLoaddata)
    override fun onPostLoopRenewalOptions(loopProcedureLoaddata: LoopProcedureOptionsResponse) = super.onPostLoopRenewalOptions(loopProcedureLoaddata)
    override fun onPostLoopSignUpOptions(loopProcedureLoaddata: LoopProcedureOptionsResponse) = super.onPostLoopSignUpOptions(loopProcedureLoaddata)
    /**
     * IE details fetched by the IE branch are delivered to the IeDetailsListener created there,
     * not to this method, which runs only if this listener itself gets an IE-details result.
     */
    override fun onGetMeIEDetails(userModel: UserModel?) = super.onGetMeIEDetails(userModel)
    override fun onGetMeIECode(userModel: UserModel?) = super.onGetMeIECode(userModel)
    override fun onPostRegister(user: UserModel?) = super.onPostRegister(user)
    override fun onPostCouponActivate(couponCode: String?) = super.onPostCouponActivate(couponCode)
    override fun onPostLogin(user: UserModel?) = super.onPostLogin(user)
    override fun onPostMeAvatar(user: UserModel?) = super.onPostMeAvatar(user)
    override fun onPostDeleteMyAccount() = super.onPostDeleteMyAccount()
    override fun onPostRecoverPass() = super.onPostRecoverPass()
    override fun onGetMeIEPoints(user: UserModel?) = super.onGetMeIEPoints(user)
    /**
     * Likewise, the history requested by the HISTORY branches is answered through
     * ConditionalUserCallback. This override only forwards any history result sent to this
     * listener.
     */
    override fun onGetPurchaseHistory(user: UserModel?) = super.onGetPurchaseHistory(user)
    override fun onGetActivePurchaseHistory(list: List<ReservationModel>?) = super.onGetActivePurchaseHistory(list)
    override fun onPostMePreCheckout(preCheckoutModel: PostMePreCheckoutResponse) = super.onPostMePreCheckout(preCheckoutModel)
    override fun onGetCoupons(dataModel: GetMeCouponsResponse) = super.onGetCoupons(dataModel)
    /**
     * Wallet, coupon and loop-package results below run only the defaults.
     */
    override fun onGetWalletCards(getWalletCardsResponse: GetWalletCardsResponse) = super.onGetWalletCards(getWalletCardsResponse)
    override fun onGetWalletCardBalance(getWalletCardBalanceResponse: GetWalletCardBalanceResponse) = super.onGetWalletCardBalance(getWalletCardBalanceResponse)
    override fun onDeleteWalletCard(deleteWalletCardResponse: DeleteWalletCardResponse) = super.onDeleteWalletCard(deleteWalletCardResponse)
    override fun onGetWalletCardsBuyOptions(getWalletCardsBuyOptionsResponse: GetWalletCardsBuyOptionsResponse) = super.onGetWalletCardsBuyOptions(getWalletCardsBuyOptionsResponse)
    override fun onPostWalletAddPhysicalCardValidation(postWalletAddPhysicalCardValidationResponse: PostWalletAddPhysicalCardValidationResponse) = super.onPostWalletAddPhysicalCardValidation(postWalletAddPhysicalCardValidationResponse)
    override fun onPostWalletAddPhysicalCardConfirmation(postWalletAddPhysicalCardConfirmationResponse: PostWalletAddPhysicalCardConfirmationResponse) = super.onPostWalletAddPhysicalCardConfirmation(postWalletAddPhysicalCardConfirmationResponse)
    override fun onGetLoopPackages(getLoopPackagesResponse: GetLoopPackagesResponse) = super.onGetLoopPackages(getLoopPackagesResponse)
    override fun onGetLoopRegisterOptions(loopRegisterOptionsResponse: LoopRegisterOptionsResponse) = super.onGetLoopRegisterOptions(loopRegisterOptionsResponse)
    /**
     * No teardown is added. The scopes made in onGetMe are not tracked, so finishing the service
     * does not cancel a sync that is still running.
     */
    override fun finishService() = super.finishService()
}
