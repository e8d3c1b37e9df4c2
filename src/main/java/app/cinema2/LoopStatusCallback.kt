/*
 * Handles the answer to the Loop package payment-status query that
 * LoopPurchaseFragment.checkPaymentStatus sends. It shares pollTask, pollHandler, selectedPackage
 * and cinemaName with its owner. A not-ready answer stores a new DispatchRunnable as pollTask and
 * posts it on pollHandler. A ready answer, or a request error, calls stopPolling before it updates
 * the screen through owner.b cast to LoopPackagesFragment. Every other interface callback only
 * forwards to its default.
 */
package app.cinema2

import android.os.Bundle
import app.billing.addFragment
import app.loop.LoopPackageSuccessFragment
import app.loop.LoopPackagesFragment
import app.presenter.DispatchRunnable
import app.ui.util.TransitionType
import com.cytatro.R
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
 * Callback del estado del pago Stripe de paquetes Loop. Mientras la transacción no esté lista
 * programa una nueva consulta a los 4 segundos; al estar lista muestra el éxito o el error.
 */
class LoopStatusCallback(
    private val owner: LoopPurchaseFragment
) : UserManager.UserManagerInterface {

    /**
     * This lifecycle hook and initService below only delegate to the interface defaults.
     */
    override fun finishService() {
        super.finishService()
    }

    override fun initService() {
        super.initService()
    }

    /**
     * Unlike the other overrides here, this one does not call the interface default. It handles
     * the error fully in place.
     */
    override fun onError(error: TrinumError) {
        // Stopping first cancels any pending task and drops pollHandler, so no further status
        // query can be scheduled after the failure.
        owner.stopPolling()
        val fragment = owner.b as LoopPackagesFragment?
        fragment?.hideLoading()
        fragment?.showErrorMessage(error.message)
    }

    /**
     * Called once per status query. Only this callback and onError act on the owner; every other
     * callback leaves it untouched.
     */
    override fun onPostLoopPackagesStripePaymentStatus(response: LoopPackagesStripePaymentStatusResponse) {
        // When ready is false, success and message are not read at all. They are inspected only
        // once the server reports the transaction as settled.
        if (!response.ready) {
            // Transaction not ready yet -> poll again in 4 seconds
            val task = DispatchRunnable(owner, 8)
            owner.pollTask = task
            // The delay is 4000 ms per not-ready answer. If pollHandler is null, for example after
            // stopPolling has run, nothing is posted and loading stays as it was.
            owner.pollHandler?.postDelayed(task, 4000L)
        } else {
            // Transaction ready
            owner.stopPolling()
            // Loading is hidden whether the payment succeeded or failed. Every UI step below is
            // skipped when owner.b is null.
            val fragment = owner.b as LoopPackagesFragment?
            fragment?.hideLoading()
            // The success screen is added only when the fragment still has an activity. A null
            // fragment or activity ends the safe-call chain and nothing is shown.
            if (response.success) {
                // Missing names fall back to empty strings, so the bundle always carries both
                // keys. For example, a null cinemaName sends "" under arg_cinema_name.
                val packageName = owner.selectedPackage?.name ?: ""
                val cinemaName = owner.cinemaName ?: ""
                // Show success screen
                fragment?.activity
                    ?.supportFragmentManager
                    ?.let { fragmentManager ->
                        fragmentManager.addFragment(
                            LoopPackageSuccessFragment().apply {
                                // The bundle is attached before addFragment runs, so the new
                                // fragment already carries both names when the fragment manager
                                // adds it.
                                arguments = (
                                    Bundle().apply {
                                        putString("arg_package_name", packageName)
                                        putString("arg_cinema_name", cinemaName)
                                    }
                                )
                            },
                            R.id.base_container_fullscreen,
                            TransitionType.BOTTON_TO_TOP
                        )
                        }
            } else {
                // A failed payment with a null message only hides loading and shows no error text.
                response.message?.let { msg -> fragment?.showErrorMessage(msg) }
            }
        }
    }

    /**
     * Like the rest of the overrides below, this only forwards to the interface default and leaves
     * the owner's polling fields untouched.
     */
    override fun onDeleteMeIECode(model: UserModel?) {
        super.onDeleteMeIECode(model)
    }

    override fun onDeleteWalletCard(response: DeleteWalletCardResponse) {
        super.onDeleteWalletCard(response)
    }

    override fun onGetActivePurchaseHistory(list: List<ReservationModel>?) {
        super.onGetActivePurchaseHistory(list)
    }

    override fun onGetCoupons(response: GetMeCouponsResponse) {
        super.onGetCoupons(response)
    }

    /**
     * Package data for selectPackage is requested with other callbacks. This object only forwards
     * it.
     */
    override fun onGetLoopPackages(response: GetLoopPackagesResponse) {
        super.onGetLoopPackages(response)
    }

    override fun onGetLoopRegisterOptions(response: LoopRegisterOptionsResponse) {
        super.onGetLoopRegisterOptions(response)
    }

    override fun onGetMe(model: UserModel?) {
        super.onGetMe(model)
    }

    override fun onGetMeIECard(model: IECardModel?) {
        super.onGetMeIECard(model)
    }

    override fun onGetMeIECode(model: UserModel?) {
        super.onGetMeIECode(model)
    }

    override fun onGetMeIEDetails(model: UserModel?) {
        super.onGetMeIEDetails(model)
    }

    override fun onGetMeIEPoints(model: UserModel?) {
        super.onGetMeIEPoints(model)
    }

    override fun onGetPurchaseHistory(model: UserModel?) {
        super.onGetPurchaseHistory(model)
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

    override fun onPostCouponActivate(code: String?) {
        super.onPostCouponActivate(code)
    }

    override fun onPostDeleteMyAccount() {
        super.onPostDeleteMyAccount()
    }

    override fun onPostLogin(model: UserModel?) {
        super.onPostLogin(model)
    }

    override fun onPostLoopMigrationOptions(response: LoopProcedureOptionsResponse) {
        super.onPostLoopMigrationOptions(response)
    }

    /**
     * Presenting the payment sheet after an intent is created is done in LoopPurchaseCallback.
     * Here the response is only forwarded.
     */
    override fun onPostLoopPackagesStripeCreatePaymentIntent(response: StripeCreatePaymentIntentResponse) {
        super.onPostLoopPackagesStripeCreatePaymentIntent(response)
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

    override fun onPostMeAvatar(model: UserModel?) {
        super.onPostMeAvatar(model)
    }

    override fun onPostMeIECode(model: UserModel?, flag: Boolean?) {
        super.onPostMeIECode(model, flag)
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

    override fun onPostRegister(model: UserModel?) {
        super.onPostRegister(model)
    }

    /**
     * The registration payment status shares nothing with the package polling above. It is only
     * forwarded.
     */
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

    override fun onPostWalletCardPaymentStatus(response: PostWalletCardStripePaymentStatusResponse) {
        super.onPostWalletCardPaymentStatus(response)
    }

    override fun onPutFCM() {
        super.onPutFCM()
    }

    override fun onPutMe(model: UserModel?) {
        super.onPutMe(model)
    }
}
