/*
 * Receives user-service callbacks for the loop registration flow and passes almost all of them
 * straight to the interface's default handlers. It holds only the shared LoopRegistrationPresenter
 * and reaches the screen through its nullable b field, so view work happens only while b is set.
 * Two callbacks do more than forward. onError hides loading and shows the error message. The loop
 * payment-intent reply hides loading and then either opens the next screen or shows an error. Each
 * override calls super first, so any default handling runs before the view is touched.
 */
package app.cinema2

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
 * The presenter keeps no state of its own. Every view action goes through state.b, which is read
 * when a callback arrives rather than captured at construction, so a view that is set or cleared
 * after this object is built is still respected.
 */
class LoopUserPresenter(
    private val state: LoopRegistrationPresenter
) : UserManager.UserManagerInterface {

    /**
     * initService and finishService add nothing to the interface defaults and only forward to
     * them.
     */
    override fun initService() {
        super.initService()
    }

    override fun finishService() {
        super.finishService()
    }

    /**
     * state.b is read separately for each call. With no view, the error reaches only the
     * default handler and nothing is shown.
     */
    override fun onError(error: TrinumError) {
        super.onError(error)
        // On the view, loading is hidden first and then error.message is passed to showError
        // unchanged.
        state.b?.hideLoading()
        state.b?.showError(error.message)
    }


    /**
     * Each expression-bodied override from here down returns whatever the interface default
     * returns, so it behaves as if it were not overridden. The only overrides that add view work
     * are onError and onPostLoopStripeCreatePaymentIntent.
     */
    override fun onGetMe(model: UserModel?) = super.onGetMe(model)
    override fun onPutMe(model: UserModel?) = super.onPutMe(model)
    override fun onPutFCM() = super.onPutFCM()
    override fun onPostMeAvatar(model: UserModel?) = super.onPostMeAvatar(model)
    override fun onPostMeIECode(model: UserModel?, multiIE: Boolean?) =
        super.onPostMeIECode(model, multiIE)

    override fun onPostLogin(model: UserModel?) = super.onPostLogin(model)
    override fun onPostRecoverPass() = super.onPostRecoverPass()
    override fun onPostLoopSignUpOptions(response: LoopProcedureOptionsResponse) =
        super.onPostLoopSignUpOptions(response)

    override fun onPostLoopMigrationOptions(response: LoopProcedureOptionsResponse) =
        super.onPostLoopMigrationOptions(response)

    override fun onPostLoopRenewalOptions(response: LoopProcedureOptionsResponse) =
        super.onPostLoopRenewalOptions(response)

    override fun onGetPurchaseHistory(model: UserModel?) =
        super.onGetPurchaseHistory(model)

    override fun onPostRegister(model: UserModel?) = super.onPostRegister(model)
    override fun onPostCouponActivate(message: String?) =
        super.onPostCouponActivate(message)

    override fun onPostDeleteMyAccount() = super.onPostDeleteMyAccount()
    override fun onGetActivePurchaseHistory(history: List<ReservationModel>?) =
        super.onGetActivePurchaseHistory(history)

    override fun onDeleteMeIECode(model: UserModel?) = super.onDeleteMeIECode(model)
    override fun onPostVerifyPhone(response: PostVerifyPhoneResponse) =
        super.onPostVerifyPhone(response)

    override fun onPostVerifyEmail(response: PostVerifyEmailResponse) =
        super.onPostVerifyEmail(response)

    override fun onPostMePreCheckout(response: PostMePreCheckoutResponse) =
        super.onPostMePreCheckout(response)

    override fun onPostStripeCreatePaymentIntent(response: StripeCreatePaymentIntentResponse) =
        super.onPostStripeCreatePaymentIntent(response)

    override fun onPostRegisterStripePaymentStatus(response: RegisterStripePaymentStatusResponse) =
        super.onPostRegisterStripePaymentStatus(response)

    override fun onPostMeIECodeValidate(response: PostMeIECodeValidateResponse) =
        super.onPostMeIECodeValidate(response)

    override fun onGetMeIEDetails(model: UserModel?) =
        super.onGetMeIEDetails(model)

    override fun onGetMeIEPoints(model: UserModel?) =
        super.onGetMeIEPoints(model)

    override fun onGetMeIECode(model: UserModel?) =
        super.onGetMeIECode(model)

    override fun onGetMeIECard(model: IECardModel?) =
        super.onGetMeIECard(model)

    override fun onGetWalletCards(response: GetWalletCardsResponse) =
        super.onGetWalletCards(response)

    override fun onGetWalletCardBalance(response: GetWalletCardBalanceResponse) =
        super.onGetWalletCardBalance(response)

    override fun onGetWalletCardsBuyOptions(response: GetWalletCardsBuyOptionsResponse) =
        super.onGetWalletCardsBuyOptions(response)

    override fun onPostWalletCardCreatePaymentIntent(response: StripeCreatePaymentIntentResponse) =
        super.onPostWalletCardCreatePaymentIntent(response)

    override fun onDeleteWalletCard(response: DeleteWalletCardResponse) =
        super.onDeleteWalletCard(response)

    override fun onPostCheckoutStripePaymentStatus(response: CheckoutStripePaymentStatusResponse) =
        super.onPostCheckoutStripePaymentStatus(response)

    override fun onPostWalletCardPaymentStatus(response: PostWalletCardStripePaymentStatusResponse) =
        super.onPostWalletCardPaymentStatus(response)

    override fun onPostWalletAddPhysicalCardValidation(response: PostWalletAddPhysicalCardValidationResponse) =
        super.onPostWalletAddPhysicalCardValidation(response)

    override fun onPostWalletAddPhysicalCardConfirmation(response: PostWalletAddPhysicalCardConfirmationResponse) =
        super.onPostWalletAddPhysicalCardConfirmation(response)

    override fun onGetCoupons(response: GetMeCouponsResponse) =
        super.onGetCoupons(response)

    override fun onPostMeIENipGenerate() = super.onPostMeIENipGenerate()
    override fun onPostMeIENipUpdate() = super.onPostMeIENipUpdate()

    /**
     * Register options, package lists and package payment replies are forwarded without touching
     * the view, so this class never hides a loading indicator shown for those requests.
     */
    override fun onGetLoopRegisterOptions(response: LoopRegisterOptionsResponse) =
        super.onGetLoopRegisterOptions(response)

    override fun onPostLoopPackagesStripeCreatePaymentIntent(response: StripeCreatePaymentIntentResponse) =
        super.onPostLoopPackagesStripeCreatePaymentIntent(response)


    override fun onPostLoopPackagesStripePaymentStatus(response: LoopPackagesStripePaymentStatusResponse) =
        super.onPostLoopPackagesStripePaymentStatus(response)

    override fun onGetLoopPackages(response: GetLoopPackagesResponse) =
        super.onGetLoopPackages(response)

    /**
     * Handles the loop payment-intent reply. The default handler runs first, then loading is
     * hidden and the method branches on response.isCompleteAction.
     */
    override fun onPostLoopStripeCreatePaymentIntent(response: LoopStripeCreatePaymentIntentResponse) {
        super.onPostLoopStripeCreatePaymentIntent(response)

        // When state.b is null, the view is left alone and the response reaches only the default
        // handler called above.
        state.b?.let { stripeFragment ->
            // Ocultar loading
            stripeFragment.hideLoading()

            // Verificar si hay errores antes de abrir siguiente pantalla
            if (response.isCompleteAction == true) {
                // Only an explicit true opens the next screen. False and null both fall to the
                // else branch, so for example isCompleteAction = null shows the fixed registration
                // error text instead of navigating.
                stripeFragment.openNextScreen()

            } else
                stripeFragment.showError("Error en el proceso de registro")

        }
    }

}
