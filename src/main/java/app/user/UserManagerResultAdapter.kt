/*
 * Bridges user-manager callbacks to a screen: it is handed over as a
 * UserManager.UserManagerInterface, and only two of its callbacks do more than call the interface
 * default. A list of active reservations is wrapped one-to-one into ReservationViewModel objects
 * and given to onResultCallback. An error hides the loading state and shows the error message on
 * the optional ViewRef. Every other callback forwards to super unchanged, so the interface's
 * default behaviour applies to it. The two constructor values are the only state the class holds.
 */
package app.user

import app.cinema.model.ReservationViewModel
import app.ui.ViewRef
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
 * onResultCallback receives the converted reservation list or null. listener is nullable; when it
 * is null, onError changes nothing on screen because both calls on it are skipped by safe calls.
 */
class UserManagerResultAdapter(val onResultCallback: ((ArrayList<ReservationViewModel>?) -> Unit), val listener: ViewRef?) : UserManager.UserManagerInterface {
    /**
     * Like most overrides here, this only delegates to the interface default, so this event has no
     * effect specific to this adapter.
     */
    override fun onPostMeIENipGenerate() {
        super.onPostMeIENipGenerate()
    }

    override fun onPostMeIENipUpdate() {
        super.onPostMeIENipUpdate()
    }

    override fun initService() {
        super.initService()
    }

    override fun finishService() {
        super.finishService()
    }

    /**
     * The super call runs first, so whatever the interface default does with the error happens
     * before the UI is touched.
     */
    override fun onError(error: TrinumError) {
        super.onError(error)

        // hideLoading comes before showErrorMessage. Any exception from either is caught here, so onError
        // always returns normally. If hideLoading throws, showErrorMessage is not reached for that error.
        try {
            listener?.hideLoading()
            listener?.showErrorMessage(error.message)
        } catch (e: Exception) {
            
        }
    }

    /**
     * The profile callbacks that follow pass their UserModel to super and keep no reference to it,
     * so none of these results reach onResultCallback.
     */
    override fun onPutMe(userModel: UserModel?) {
        super.onPutMe(userModel)
    }

    override fun onGetMe(userModel: UserModel?) {
        super.onGetMe(userModel)
    }

    override fun onGetMeIEPoints(userModel: UserModel?) {
        super.onGetMeIEPoints(userModel)
    }

    override fun onGetPurchaseHistory(userModel: UserModel?) {
        super.onGetPurchaseHistory(userModel)
    }

    override fun onPostLogin(userModel: UserModel?) {
        super.onPostLogin(userModel)
    }

    override fun onPostRegister(userModel: UserModel?) {
        super.onPostRegister(userModel)
    }

    override fun onPostVerifyPhone(response: PostVerifyPhoneResponse) {
        super.onPostVerifyPhone(response)
    }

    override fun onPostVerifyEmail(response: PostVerifyEmailResponse) {
        super.onPostVerifyEmail(response)
    }

    override fun onPostCouponActivate(coupon: String?) {
        super.onPostCouponActivate(coupon)
    }

    override fun onPostMeAvatar(userModel: UserModel?) {
        super.onPostMeAvatar(userModel)
    }

    override fun onDeleteMeIECode(userModel: UserModel?) {
        super.onDeleteMeIECode(userModel)
    }

    override fun onPostMeIECode(userModel: UserModel?, deleteIECode: Boolean?) {
        super.onPostMeIECode(userModel, deleteIECode)
    }

    override fun onPostMeIECodeValidate(response: PostMeIECodeValidateResponse) {
        super.onPostMeIECodeValidate(response)
    }

    override fun onPostMePreCheckout(response: PostMePreCheckoutResponse) {
        super.onPostMePreCheckout(response)
    }

    override fun onGetMeIECard(t: IECardModel?) {
        super.onGetMeIECard(t)
    }

    override fun onGetMeIEDetails(userModel: UserModel?) {
        super.onGetMeIEDetails(userModel)
    }

    override fun onGetMeIECode(userModel: UserModel?) {
        super.onGetMeIECode(userModel)
    }

    override fun onPostRecoverPass() {
        super.onPostRecoverPass()
    }

    override fun onPostDeleteMyAccount() {
        super.onPostDeleteMyAccount()
    }

    /**
     * super runs before the conversion. Each ReservationModel becomes one ReservationViewModel in
     * the same order; for example, three models give a three-element list.
     */
    override fun onGetActivePurchaseHistory(reservationModelList: List<ReservationModel>?) {
        super.onGetActivePurchaseHistory(reservationModelList)

        // A null input skips map and leaves reservations null, while an empty input list gives an
        // empty list rather than null.
        val reservations  = reservationModelList?.map {
            ReservationViewModel(it)
        }

        // The safe cast never throws: if the mapped list is not an ArrayList, it yields null. The
        // callback can therefore get null both for a null input and for a failed cast. It is
        // invoked exactly once per call, whatever the input.
        onResultCallback.invoke(reservations as? ArrayList<ReservationViewModel>?)
    }

    /**
     * From here to the end, the payment, wallet, coupon and loop callbacks do nothing beyond the
     * interface default. onResultCallback is fed only by onGetActivePurchaseHistory, so none of
     * these results reach the screen through this adapter.
     */
    override fun onPostCheckoutStripePaymentStatus(response: CheckoutStripePaymentStatusResponse) {
        super.onPostCheckoutStripePaymentStatus(response)
    }

    override fun onGetWalletCards(response: GetWalletCardsResponse) {
        super.onGetWalletCards(response)
    }

    override fun onPostWalletCardCreatePaymentIntent(response: StripeCreatePaymentIntentResponse) {
        super.onPostWalletCardCreatePaymentIntent(response)
    }

    override fun onPostStripeCreatePaymentIntent(response: StripeCreatePaymentIntentResponse) {
        super.onPostStripeCreatePaymentIntent(response)
    }

    override fun onPostRegisterStripePaymentStatus(response: RegisterStripePaymentStatusResponse) {
        super.onPostRegisterStripePaymentStatus(response)
    }

    override fun onPostLoopPackagesStripeCreatePaymentIntent(response: StripeCreatePaymentIntentResponse) {
        super.onPostLoopPackagesStripeCreatePaymentIntent(response)
    }

    override fun onPostLoopStripeCreatePaymentIntent(response: LoopStripeCreatePaymentIntentResponse) {
        super.onPostLoopStripeCreatePaymentIntent(response)
    }

    override fun onPostLoopPackagesStripePaymentStatus(response: LoopPackagesStripePaymentStatusResponse) {
        super.onPostLoopPackagesStripePaymentStatus(response)
    }

    override fun onPostLoopMigrationOptions(response: LoopProcedureOptionsResponse) {
        super.onPostLoopMigrationOptions(response)
    }

    override fun onPostLoopRenewalOptions(response: LoopProcedureOptionsResponse) {
        super.onPostLoopRenewalOptions(response)
    }

    override fun onPostLoopSignUpOptions(response: LoopProcedureOptionsResponse) {
        super.onPostLoopSignUpOptions(response)
    }

    /**
     * No loading indicator is hidden here or in the other non-error callbacks; hideLoading is
     * called only from onError.
     */
    override fun onPutFCM() {
        super.onPutFCM()
    }

    override fun onPostWalletAddPhysicalCardValidation(response: PostWalletAddPhysicalCardValidationResponse) {
        super.onPostWalletAddPhysicalCardValidation(response)
    }

    override fun onPostWalletAddPhysicalCardConfirmation(response: PostWalletAddPhysicalCardConfirmationResponse) {
        super.onPostWalletAddPhysicalCardConfirmation(response)
    }

    override fun onGetWalletCardBalance(response: GetWalletCardBalanceResponse) {
        super.onGetWalletCardBalance(response)
    }

    override fun onDeleteWalletCard(response: DeleteWalletCardResponse) {
        super.onDeleteWalletCard(response)
    }

    override fun onPostWalletCardPaymentStatus(response: PostWalletCardStripePaymentStatusResponse) {
        super.onPostWalletCardPaymentStatus(response)
    }

    override fun onGetWalletCardsBuyOptions(response: GetWalletCardsBuyOptionsResponse) {
        super.onGetWalletCardsBuyOptions(response)
    }

    override fun onGetCoupons(response: GetMeCouponsResponse) {
        super.onGetCoupons(response)
    }

    /**
     * The last two loop callbacks also only delegate. Reporting their data would need listener or
     * a new callback, since onResultCallback's type carries only reservations.
     */
    override fun onGetLoopPackages(response: GetLoopPackagesResponse) {
        super.onGetLoopPackages(response)
    }

    override fun onGetLoopRegisterOptions(response: LoopRegisterOptionsResponse) {
        super.onGetLoopRegisterOptions(response)
    }

}
