/*
 * Wraps the user-related backend calls that RequestBuilder can build, and keeps the signed-in
 * user's cached data on one shared manager. Every request method follows the same order. It calls
 * initService on the callback target if there is one, has RequestBuilder build the request around
 * a response handler that receives that target and an integer code, then queues the request on
 * VolleyManager with a tag read from the current thread's stack trace. Results arrive later,
 * asynchronously, through the handler and the UserManagerInterface methods the caller overrides.
 * The cached user is exposed only while a token is stored in the user preferences, and
 * clearUserData drops the token together with the cached user, history and IE code.
 */
package com.teldarex.trinum.trinumdal.managers

import android.graphics.Bitmap
import app.callbacks3.UserMeResponseHandler
import app.callbacks3.UserResponseHandler
import app.callbacks3.UserResponseHandler2
import com.teldarex.trinum.trinumdal.TrinumDal
import com.teldarex.trinum.trinumdal.UserPrefManager
import com.teldarex.trinum.trinumdal.VolleyManager
import com.teldarex.trinum.trinumdal.input.CompleteTransactionInputModel
import com.teldarex.trinum.trinumdal.input.EmailLoginInputModel
import com.teldarex.trinum.trinumdal.input.FCMInputModel
import com.teldarex.trinum.trinumdal.input.FacebookLoginInputModel
import com.teldarex.trinum.trinumdal.input.LoginInputModel
import com.teldarex.trinum.trinumdal.input.MeIECodeInput
import com.teldarex.trinum.trinumdal.input.MeIENipGenerateInput
import com.teldarex.trinum.trinumdal.input.MePreCheckoutInputModel
import com.teldarex.trinum.trinumdal.input.PostLoopPackagesPaymentInputModel
import com.teldarex.trinum.trinumdal.input.PostLoopPaymentInputModel
import com.teldarex.trinum.trinumdal.input.PostMeIECodeInput
import com.teldarex.trinum.trinumdal.input.PostMeIENipUpdateInput
import com.teldarex.trinum.trinumdal.input.PostRegisterInputModel
import com.teldarex.trinum.trinumdal.input.PostVerifyEmailInputModel
import com.teldarex.trinum.trinumdal.input.PostVerifyPhoneInputModel
import com.teldarex.trinum.trinumdal.input.PostWalletAddPhysicalCardValidationInputModel
import com.teldarex.trinum.trinumdal.input.PostWalletCreatePaymentIntentInputModel
import com.teldarex.trinum.trinumdal.input.PutMeInputModel
import com.teldarex.trinum.trinumdal.input.RecoverPassInputModel
import com.teldarex.trinum.trinumdal.models.IECardModel
import com.teldarex.trinum.trinumdal.models.IECodeModel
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
import com.teldarex.trinum.trinumdal.service.RequestBuilder
import app.user.PhoneVerifyCallback
import org.json.JSONException

/**
 * Every request method returns Unit and gives nothing back directly, so a caller learns of a
 * result only through the handler and the UserManagerInterface it passes in.
 */
class UserManager {

    /**
     * The companion object itself extends BaseManager, so BaseManager's members are reached as
     * UserManager members rather than through an instance.
     */
    companion object : BaseManager() {
        /**
         * by lazy uses its default synchronized mode, so the first access from any thread creates
         * exactly one UserManager and every later access returns that same one. The constructor is
         * still public, and an instance made with UserManager() has its own separate cached
         * fields.
         */
        val instance: UserManager by lazy { UserManager() }
    }

    // Only handed out while a user token is stored
    var user: UserModel? = null
        get() {
            // The getter only hides the field and never clears it, while the setter stores
            // whatever it is given, even with no token. For example, with a stored token of "   "
            // the getter returns null, yet once a non-blank token is stored, the user set earlier
            // becomes visible again.
            val token = TrinumDal.getInstance().userPrefs.userToken
            // isBlank treats both an empty token and a whitespace-only token as absent, which is
            // the same test updateFCM applies.
            if (token != null && !token.isBlank()) {
                return field
            }
            return null
        }

    /**
     * Unlike user, this field and the two below are plain fields with no token check, and they
     * keep their values until they are overwritten or cleared.
     */
    var history: List<ReservationModel>? = null
    var ie: IECodeModel? = null
    /**
     * No method in this class assigns card.
     */
    var card: IECardModel? = null

    /**
     * This is the shared body for postEmailLogin and postFacebookLogin. It takes the
     * LoginInputModel supertype so both kinds of input reach the same RequestBuilder.postLogin
     * call.
     */
    fun login(model: LoginInputModel, umi: UserManagerInterface?) {
        umi?.initService()
        // UserMeResponseHandler, unlike UserResponseHandler2, is also given this manager, so its
        // response handling can reach the manager's fields. The codes passed to
        // UserMeResponseHandler in this class run 0 through 11, each used once.
        val resquest = RequestBuilder.postLogin(model, UserMeResponseHandler(umi, this, 9)).resquest
        // The calling method's name tags the request so a pending one of the same kind is cancelled
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * The token is cleared first, and from then on the user getter returns null whatever the field
     * holds. The explicit user = null also empties the backing field, so a later login that stores
     * a new token does not expose the previous user.
     */
    fun clearUserData() {
        TrinumDal.getInstance().userPrefs.userToken = null
        user = null
        history = null
        ie = null
    }

    /**
     * umi defaults to null. When it is null, initService is skipped but the request is still
     * queued, and the handler is built with a null target.
     */
    fun deleteMeIECode(umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.deleteMeIECode(UserMeResponseHandler(umi, this, 5)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * The wallet-card methods take a non-null handler and call initService unconditionally, so a
     * target is required. The codes passed to UserResponseHandler2 across this class run 0 through
     * 29, each used once.
     */
    fun deleteWalletCard(transactionId: Int, handler: UserManagerInterface) {
        handler.initService()
        val resquest = RequestBuilder.deleteWalletCard(transactionId, UserResponseHandler2(18, handler)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * This method goes through UserResponseHandler2 without the manager, while getPurchaseHistory
     * uses UserMeResponseHandler with it. Neither method assigns history here.
     */
    fun getActivePurchaseHistory(umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.getActivePurchaseHistory(UserResponseHandler2(15, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * umi has no default here, so callers must pass it explicitly, although null is accepted.
     */
    fun getCoupons(umi: UserManagerInterface?) {
        umi?.initService()
        val resquest = RequestBuilder.getMeCoupons(UserResponseHandler2(12, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * cinemaId is passed to RequestBuilder unchanged; nothing here checks it for an empty or
     * unknown value.
     */
    fun getLoopPackages(cinemaId: String, umi: UserManagerInterface?) {
        umi?.initService()
        val resquest = RequestBuilder.getLoopPackages(cinemaId, UserResponseHandler2(3, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * This is the same pattern as getLoopPackages with its own handler code, and the cinemaId is
     * again forwarded without checks.
     */
    fun getLoopRegisterOptions(cinemaId: String, umi: UserManagerInterface?) {
        umi?.initService()
        val resquest = RequestBuilder.getLoopRegisterOptions(cinemaId, UserResponseHandler2(22, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * With umi left null the request is still sent; only initService and the callback target are
     * skipped.
     */
    fun getMe(umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.getMe(UserMeResponseHandler(umi, this, 4)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * The four getMeIE methods differ only in their RequestBuilder call and their
     * UserMeResponseHandler code (0 here, then 2, 11 and 1).
     */
    fun getMeIECard(umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.getMeIECard(UserMeResponseHandler(umi, this, 0)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    fun getMeIECode(umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.getMeIECode(UserMeResponseHandler(umi, this, 2)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    fun getMeIEDetails(umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.getMeIEDetails(UserMeResponseHandler(umi, this, 11)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    fun getMeIEPoints(umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.getMeIEPoints(UserMeResponseHandler(umi, this, 1)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * This method is routed through UserMeResponseHandler, which is also given this manager,
     * whereas getActivePurchaseHistory is not.
     */
    fun getPurchaseHistory(umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.getPurchaseHistory(UserMeResponseHandler(umi, this, 6)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * The transaction id is forwarded as given, with no range check, so zero or a negative value
     * is passed through to RequestBuilder unchanged.
     */
    fun getWalletCardBalance(walletCardTransactionId: Int, handler: UserManagerInterface) {
        handler.initService()
        val resquest = RequestBuilder.getWalletCardBalance(walletCardTransactionId, UserResponseHandler2(9, handler)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    fun getWalletCards(handler: UserManagerInterface) {
        handler.initService()
        val resquest = RequestBuilder.getWalletCards(UserResponseHandler2(2, handler)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * type is forwarded as a raw String; any validation of its value happens outside this method.
     */
    fun getWalletCardsBuyOptions(type: String, handler: UserManagerInterface) {
        handler.initService()
        val resquest = RequestBuilder.getWalletCardsBuyOptions(type, UserResponseHandler2(4, handler)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * This is one of only two calls that use UserResponseHandler, the other being the tokenless
     * branch of updateFCM, and it takes the code first and the target second.
     */
    fun postActivateCoupon(couponId: Int, umi: UserManagerInterface?) {
        umi?.initService()
        val resquest = RequestBuilder.postMeActivateCoupon(couponId, UserResponseHandler(1, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * The whole transaction model is handed to RequestBuilder. The matching status call below
     * takes only a transactionId String.
     */
    fun postCheckoutStripeCreatePaymentIntent(transaction: CompleteTransactionInputModel, umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.postCheckoutStripeCreatePaymentIntent(transaction, UserResponseHandler2(25, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    fun postCheckoutStripePaymentStatus(transactionId: String, umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.postCheckoutStripePaymentStatus(transactionId, UserResponseHandler2(26, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * This method does not call clearUserData, so the stored token and the cached user, history
     * and IE code stay until the caller clears them.
     */
    fun postDeleteMyAccount(umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.postDeleteMyAccount(UserResponseHandler2(17, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * This method delegates straight to login, so any change made there also affects
     * postFacebookLogin.
     */
    fun postEmailLogin(input: EmailLoginInputModel, umi: UserManagerInterface? = null) {
        login(input, umi)
    }

    fun postFacebookLogin(input: FacebookLoginInputModel, umi: UserManagerInterface? = null) {
        login(input, umi)
    }

    /**
     * This method takes no input beyond the target; the request is built entirely by
     * RequestBuilder.
     */
    fun postLoopMigrationOptions(umi: UserManagerInterface?) {
        umi?.initService()
        val resquest = RequestBuilder.postLoopMigrationOptions(UserResponseHandler2(6, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    fun postLoopPackagesStripeCreatePaymentIntent(input: PostLoopPackagesPaymentInputModel, umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.postLoopPackagesStripeCreatePaymentIntent(input, UserResponseHandler2(16, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    fun postLoopPackagesStripePaymentStatus(transactionId: String, umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.postLoopPackagesStripePaymentStatus(transactionId, UserResponseHandler2(23, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * The renewal options here and the sign-up and migration options report through callbacks that
     * all take LoopProcedureOptionsResponse.
     */
    fun postLoopRenewalOptions(umi: UserManagerInterface?) {
        umi?.initService()
        val resquest = RequestBuilder.postLoopRenewalOptions(UserResponseHandler2(8, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * Unlike the renewal and migration options, this call sends a cinemaId.
     */
    fun postLoopSignUpOptions(cinemaId: String, umi: UserManagerInterface?) {
        umi?.initService()
        val resquest = RequestBuilder.postLoopSignUpOptions(cinemaId, UserResponseHandler2(20, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    fun postLoopStripeCreatePaymentIntent(input: PostLoopPaymentInputModel, umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.postLoopStripeCreatePaymentIntent(input, UserResponseHandler2(14, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * The Bitmap is handed to RequestBuilder as is. This builder's result is read through request,
     * not through resquest as everywhere else.
     */
    fun postMeAvatar(image: Bitmap, umi: UserManagerInterface? = null) {
        umi?.initService()
        val request = RequestBuilder.postMeAvatar(image, UserMeResponseHandler(umi, this, 3)).request
        VolleyManager.instance.addToRequestQueueAndCancelPending(request, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * This method is routed through UserMeResponseHandler with the manager, whereas
     * postMeIECodeValidate below uses UserResponseHandler2 without it.
     */
    fun postMeIECode(input: PostMeIECodeInput, umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.postMeIECode(input, UserMeResponseHandler(umi, this, 10)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    fun postMeIECodeValidate(input: MeIECodeInput, umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.postMeIECodeValidate(input, UserResponseHandler2(13, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    @Throws(JSONException::class)
    fun postMeIENipGenerate(input: MeIENipGenerateInput, umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.postMeIENipGenerate(input, UserResponseHandler2(24, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    fun postMeIENipUpdate(input: PostMeIENipUpdateInput, umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.postMeIENipUpdate(input, UserResponseHandler2(28, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    fun postMePreCheckout(input: MePreCheckoutInputModel, umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.postMePreCheckout(input, UserResponseHandler2(5, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    fun postRecoverPass(input: RecoverPassInputModel, umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.postRecoverPass(input, UserResponseHandler2(11, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * This method mutates the caller's input: uuid is overwritten from UserPrefManager, so any
     * value the caller put there is replaced.
     */
    fun postRegister(input: PostRegisterInputModel, umi: UserManagerInterface? = null) {
        umi?.initService()
        // This assignment must come before the RequestBuilder call so that the built request
        // carries the uuid.
        input.uuid = UserPrefManager.instance.getUUID()
        val resquest = RequestBuilder.postRegister(input, UserMeResponseHandler(umi, this, 7)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * This method takes the same input type as postRegister but does not set uuid, so the input is
     * sent as the caller filled it.
     */
    fun postRegisterStripeCreatePaymentIntent(input: PostRegisterInputModel, umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.postRegisterStripeCreatePaymentIntent(input, UserResponseHandler2(19, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    fun postRegisterStripePaymentStatus(transactionId: String, umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.postRegisterStripePaymentStatus(transactionId, UserResponseHandler2(1, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    fun postVerifyEmail(input: PostVerifyEmailInputModel, umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.postVerifyEmail(input, UserResponseHandler2(29, umi)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * This is the only request method whose RequestBuilder call takes a lambda instead of a ready
     * handler instance.
     */
    fun postVerifyPhone(input: PostVerifyPhoneInputModel, umi: UserManagerInterface? = null) {
        umi?.initService()
        // Phone verification builds its response with PhoneVerifyCallback, which receives the
        // input and this manager as well as the callback target.
        val resquest = RequestBuilder.postVerifyPhone(input) { it.build(PhoneVerifyCallback(umi, it, input, this)) }.resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * Confirmation and validation both take PostWalletAddPhysicalCardValidationInputModel and
     * differ only in their RequestBuilder call and handler code.
     */
    fun postWalletAddPhysicalCardConfirmation(input: PostWalletAddPhysicalCardValidationInputModel, handler: UserManagerInterface) {
        handler.initService()
        val resquest = RequestBuilder.postWalletAddPhysicalCardConfirmation(input, UserResponseHandler2(10, handler)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    fun postWalletAddPhysicalCardValidation(input: PostWalletAddPhysicalCardValidationInputModel, handler: UserManagerInterface) {
        handler.initService()
        val resquest = RequestBuilder.postWalletAddPhysicalCardValidation(input, UserResponseHandler2(27, handler)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    fun postWalletCardCreateStripePaymentIntent(input: PostWalletCreatePaymentIntentInputModel, handler: UserManagerInterface) {
        handler.initService()
        val resquest = RequestBuilder.postWalletCardCreatePaymentIntent(input, UserResponseHandler2(21, handler)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * The status is looked up by a String transactionId, while the other wallet methods take an
     * Int transaction id.
     */
    fun postWalletCardPaymentStatus(transactionId: String, handler: UserManagerInterface) {
        handler.initService()
        val resquest = RequestBuilder.postWalletCardPaymentStatus(transactionId, UserResponseHandler2(0, handler)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * This method is routed through UserMeResponseHandler with the manager, like getMe and
     * postMeAvatar.
     */
    fun putMe(input: PutMeInputModel, umi: UserManagerInterface? = null) {
        umi?.initService()
        val resquest = RequestBuilder.putMe(input, UserMeResponseHandler(umi, this, 8)).resquest
        VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
    }

    /**
     * The endpoint is chosen by the stored token. When the token is null or blank, putFCM is used
     * with UserResponseHandler code 0; otherwise putMeFCM is used with UserResponseHandler2 code
     * 7. For example, right after clearUserData the token is null, so the next call takes the
     * putFCM branch. The token is read from UserPrefManager.instance, not through
     * TrinumDal.getInstance().userPrefs as the user getter does.
     */
    fun updateFCM(input: FCMInputModel, umi: UserManagerInterface? = null) {
        val token = UserPrefManager.instance.userToken
        if (token == null || token.isBlank()) {
            umi?.initService()
            val resquest = RequestBuilder.putFCM(input, UserResponseHandler(0, umi)).resquest
            VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
        } else {
            // Both branches call initService before building, so the target is prepared whichever
            // endpoint is used.
            umi?.initService()
            val resquest = RequestBuilder.putMeFCM(input, UserResponseHandler2(7, umi)).resquest
            VolleyManager.instance.addToRequestQueueAndCancelPending(resquest, Thread.currentThread().stackTrace[1].methodName)
        }
    }

    /**
     * Every member has an empty default body, so an implementer overrides only the callbacks it
     * needs, and a call to one it does not override simply lands in the empty default.
     */
    interface UserManagerInterface : BaseManager.BaseManagerInterface {

        fun onDeleteMeIECode(meResponse: UserModel?) {}

        fun onDeleteWalletCard(response: DeleteWalletCardResponse) {}

        fun onGetActivePurchaseHistory(reservations: List<ReservationModel>?) {}

        fun onGetCoupons(couponsResponse: GetMeCouponsResponse) {}

        fun onGetLoopPackages(packagesResponse: GetLoopPackagesResponse) {}

        fun onGetLoopRegisterOptions(optionsResponse: LoopRegisterOptionsResponse) {}

        fun onGetMe(meResponse: UserModel?) {}

        fun onGetMeIECard(ieCard: IECardModel?) {}

        fun onGetMeIECode(meResponse: UserModel?) {}

        fun onGetMeIEDetails(meResponse: UserModel?) {}

        fun onGetMeIEPoints(meResponse: UserModel?) {}

        fun onGetPurchaseHistory(meResponse: UserModel?) {}

        fun onGetWalletCardBalance(response: GetWalletCardBalanceResponse) {}

        fun onGetWalletCards(response: GetWalletCardsResponse) {}

        fun onGetWalletCardsBuyOptions(response: GetWalletCardsBuyOptionsResponse) {}

        fun onPostCheckoutStripePaymentStatus(response: CheckoutStripePaymentStatusResponse) {}

        /**
         * This callback receives a nullable String rather than a model, so implementers must
         * handle null.
         */
        fun onPostCouponActivate(response: String?) {}

        /**
         * This callback and the NIP, recover-password and FCM callbacks take no arguments, so the
         * implementer learns only that the call was made.
         */
        fun onPostDeleteMyAccount() {}

        fun onPostLogin(meResponse: UserModel?) {}

        /**
         * The migration, renewal and sign-up callbacks share LoopProcedureOptionsResponse, so the
         * type alone does not identify the request; the method called does.
         */
        fun onPostLoopMigrationOptions(optionsResponse: LoopProcedureOptionsResponse) {}

        /**
         * StripeCreatePaymentIntentResponse is shared by three callbacks, so implementers tell
         * them apart by which method is invoked.
         */
        fun onPostLoopPackagesStripeCreatePaymentIntent(response: StripeCreatePaymentIntentResponse) {}

        fun onPostLoopPackagesStripePaymentStatus(response: LoopPackagesStripePaymentStatusResponse) {}

        fun onPostLoopRenewalOptions(optionsResponse: LoopProcedureOptionsResponse) {}

        fun onPostLoopSignUpOptions(optionsResponse: LoopProcedureOptionsResponse) {}

        fun onPostLoopStripeCreatePaymentIntent(response: LoopStripeCreatePaymentIntentResponse) {}

        fun onPostMeAvatar(meResponse: UserModel?) {}

        /**
         * The second parameter is a nullable Boolean, so null has to be handled besides true and
         * false.
         */
        fun onPostMeIECode(meResponse: UserModel?, hasIeCode: Boolean?) {}

        fun onPostMeIECodeValidate(response: PostMeIECodeValidateResponse) {}

        fun onPostMeIENipGenerate() {}

        fun onPostMeIENipUpdate() {}

        fun onPostMePreCheckout(response: PostMePreCheckoutResponse) {}

        fun onPostRecoverPass() {}

        fun onPostRegister(meResponse: UserModel?) {}

        fun onPostRegisterStripePaymentStatus(response: RegisterStripePaymentStatusResponse) {}

        fun onPostStripeCreatePaymentIntent(intentData: StripeCreatePaymentIntentResponse) {}

        fun onPostVerifyEmail(response: PostVerifyEmailResponse) {}

        fun onPostVerifyPhone(response: PostVerifyPhoneResponse) {}

        fun onPostWalletAddPhysicalCardConfirmation(response: PostWalletAddPhysicalCardConfirmationResponse) {}

        fun onPostWalletAddPhysicalCardValidation(response: PostWalletAddPhysicalCardValidationResponse) {}

        fun onPostWalletCardCreatePaymentIntent(response: StripeCreatePaymentIntentResponse) {}

        fun onPostWalletCardPaymentStatus(response: PostWalletCardStripePaymentStatusResponse) {}

        fun onPutFCM() {}

        /**
         * Like the other UserModel callbacks, this one receives a nullable model.
         */
        fun onPutMe(meResponse: UserModel?) {}
    }
}
