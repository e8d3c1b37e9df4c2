/*
 * Turns the value given to invoke into one of many user-account and payment response types, chosen
 * by the index fixed at construction. It passes that response to its build together with a
 * callback object holding the user interface. Indices 0 to 28 each have their own case, and every
 * other index falls to the email verification branch. Most cases use ManagerResponseHandler with a
 * fixed number; the rest use CallbackTask or one of four specific callback classes that take their
 * own small index. The index is a val, so every invoke on one handler takes the same branch.
 */
package app.callbacks3

import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.CheckoutStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.DeleteWalletCardResponse
import com.teldarex.trinum.trinumdal.responses.GetActivePurchaseHistoryResponse
import com.teldarex.trinum.trinumdal.responses.GetLoopPackagesResponse
import com.teldarex.trinum.trinumdal.responses.GetMeCouponsResponse
import com.teldarex.trinum.trinumdal.responses.GetMeIEPointsResponse
import com.teldarex.trinum.trinumdal.responses.GetWalletCardBalanceResponse
import com.teldarex.trinum.trinumdal.responses.GetWalletCardsBuyOptionsResponse
import com.teldarex.trinum.trinumdal.responses.GetWalletCardsResponse
import com.teldarex.trinum.trinumdal.responses.LoopPackagesStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.LoopProcedureOptionsResponse
import com.teldarex.trinum.trinumdal.responses.LoopRegisterOptionsResponse
import com.teldarex.trinum.trinumdal.responses.LoopStripeCreatePaymentIntentResponse
import com.teldarex.trinum.trinumdal.responses.PostDeleteMyAccountResponse
import com.teldarex.trinum.trinumdal.responses.PostMeIECodeValidateResponse
import com.teldarex.trinum.trinumdal.responses.PostMePreCheckoutResponse
import com.teldarex.trinum.trinumdal.responses.PostRecoverPass
import com.teldarex.trinum.trinumdal.responses.PostVerifyEmailResponse
import com.teldarex.trinum.trinumdal.responses.PostWalletAddPhysicalCardConfirmationResponse
import com.teldarex.trinum.trinumdal.responses.PostWalletAddPhysicalCardValidationResponse
import com.teldarex.trinum.trinumdal.responses.PostWalletCardStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.PutFCMResponse
import com.teldarex.trinum.trinumdal.responses.RegisterStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.StripeCreatePaymentIntentResponse

/**
 * Builds the user manager response selected by [index], each with its callback for the user interface.
 */
class UserResponseHandler2(
    val index: Int,
    val userInterface: UserManager.UserManagerInterface?,
) : (Any?) -> Unit {
    /**
     * Index is the first constructor argument here, ahead of the interface, the reverse of
     * PremiereResponseHandler, SettingsResponseHandler and UserMeResponseHandler, so positional
     * calls must follow this order. Each branch makes one cast, which throws if value is null or
     * of a different type.
     */
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // The ManagerResponseHandler types in this handler run from 13 to 28, each used exactly
                // once, but not in index order. For example, index 0 uses 27 and index 1 uses 18.
                // A new case has to pick its type explicitly, not by position.
                val response = value as PostWalletCardStripePaymentStatusResponse
                response.build(
                    ManagerResponseHandler(
                        userInterface,
                        response,
                        27
                    )
                )
            }
            // Register payment status pairs index 1 with number 18; no arithmetic links the two,
            // so both must be read from this when.
            1 -> {
                val response = value as RegisterStripePaymentStatusResponse
                response.build(
                    ManagerResponseHandler(
                        userInterface,
                        response,
                        18
                    )
                )
            }
            2 -> {
                val response = value as GetWalletCardsResponse
                response.build(
                    ManagerResponseHandler(
                        userInterface,
                        response,
                        14
                    )
                )
            }
            // Responses whose names start with Loop are spread over indices 3, 6, 8, 14, 20, 22
            // and 23, not grouped together, so their cases must be found by type rather than by
            // index range.
            3 -> {
                val response = value as GetLoopPackagesResponse
                response.build(
                    ManagerResponseHandler(
                        userInterface,
                        response,
                        20
                    )
                )
            }
            4 -> {
                val response = value as GetWalletCardsBuyOptionsResponse
                response.build(
                    ManagerResponseHandler(
                        userInterface,
                        response,
                        24
                    )
                )
            }
            5 -> {
                val response = value as PostMePreCheckoutResponse
                response.build(
                    ManagerResponseHandler(
                        userInterface,
                        response,
                        25
                    )
                )
            }
            // LoopProcedureOptionsResponse is read at indices 6, 8 and 20, passing
            // LoopProcedureOptionsCallback numbers 0, 2 and 1 respectively; only that number tells
            // the three apart.
            6 -> {
                val response = value as LoopProcedureOptionsResponse
                response.build(
                    LoopProcedureOptionsCallback(
                        userInterface,
                        response,
                        0
                    )
                )
            }
            // PutFCMResponse appears only at index 7, and PutFcmCallback is given just the
            // interface, the response and index 0.
            7 -> {
                val response = value as PutFCMResponse
                response.build(
                    PutFcmCallback(
                        callback = userInterface,
                        response = response,
                        index = 0
                    )
                )
            }
            8 -> {
                val response = value as LoopProcedureOptionsResponse
                response.build(
                    LoopProcedureOptionsCallback(
                        userInterface,
                        response,
                        2
                    )
                )
            }
            // For example, a handler built with index 9 casts the value to
            // GetWalletCardBalanceResponse and passes ManagerResponseHandler 28, the largest
            // number in the 13 to 28 set.
            9 -> {
                val response = value as GetWalletCardBalanceResponse
                response.build(
                    ManagerResponseHandler(
                        userInterface,
                        response,
                        28
                    )
                )
            }
            // Physical card confirmation goes through ManagerResponseHandler 13, but the
            // validation response at index 27 goes through CallbackTask 3, so the two are handled
            // by different callback classes.
            10 -> {
                val response = value as PostWalletAddPhysicalCardConfirmationResponse
                response.build(
                    ManagerResponseHandler(
                        userInterface,
                        response,
                        13
                    )
                )
            }
            11 -> {
                val response = value as PostRecoverPass
                response.build(
                    ManagerResponseHandler(
                        userInterface,
                        response,
                        22
                    )
                )
            }
            // CallbackTask 0, 1, 2 and 3 (the user callbacks it holds) serve handler indices 12,
            // else, 23 and 27. Its number counts separately from the handler's index and from
            // ManagerResponseHandler types.
            12 -> {
                val response = value as GetMeCouponsResponse
                response.build(
                    CallbackTask(
                        0,
                        userInterface,
                        response
                    )
                )
            }
            13 -> {
                val response = value as PostMeIECodeValidateResponse
                response.build(
                    ManagerResponseHandler(
                        userInterface,
                        response,
                        26
                    )
                )
            }
            // The loop payment intent has its own response type and uses ManagerResponseHandler
            // 21, while the StripeCreatePaymentIntentResponse cases go through
            // StripeIntentCallback.
            14 -> {
                val response = value as LoopStripeCreatePaymentIntentResponse
                response.build(
                    ManagerResponseHandler(
                        userInterface,
                        response,
                        21
                    )
                )
            }
            // Active purchase history goes through ManagerResponseHandler 17 without the manager,
            // while GetPurchaseHistoryResponse at UserMeResponseHandler index 6 goes through
            // DispatchTask 15 with it.
            15 -> {
                val response = value as GetActivePurchaseHistoryResponse
                response.build(
                    ManagerResponseHandler(
                        userInterface,
                        response,
                        17
                    )
                )
            }
            // StripeIntentCallback numbers 2, 3, 1 and 0 go with handler indices 16, 19, 21 and
            // 25, all casting to StripeCreatePaymentIntentResponse. For example, a handler built
            // with index 21 passes 1.
            16 -> {
                val response = value as StripeCreatePaymentIntentResponse
                response.build(
                    StripeIntentCallback(
                        callback = userInterface,
                        response = response,
                        index = 2
                    )
                )
            }
            17 -> {
                val response = value as PostDeleteMyAccountResponse
                response.build(
                    ManagerResponseHandler(
                        userInterface,
                        response,
                        23
                    )
                )
            }
            18 -> {
                val response = value as DeleteWalletCardResponse
                response.build(
                    ManagerResponseHandler(
                        userInterface,
                        response,
                        19
                    )
                )
            }
            19 -> {
                val response = value as StripeCreatePaymentIntentResponse
                response.build(
                    StripeIntentCallback(
                        callback = userInterface,
                        response = response,
                        index = 3
                    )
                )
            }
            // Index 20 passes 1, completing the 0, 1, 2 set of LoopProcedureOptionsCallback
            // numbers also used at indices 6 and 8.
            20 -> {
                val response = value as LoopProcedureOptionsResponse
                response.build(
                    LoopProcedureOptionsCallback(
                        userInterface,
                        response,
                        1
                    )
                )
            }
            21 -> {
                val response = value as StripeCreatePaymentIntentResponse
                response.build(
                    StripeIntentCallback(
                        callback = userInterface,
                        response = response,
                        index = 1
                    )
                )
            }
            22 -> {
                val response = value as LoopRegisterOptionsResponse
                response.build(
                    ManagerResponseHandler(
                        userInterface,
                        response,
                        16
                    )
                )
            }
            // Loop package payment status uses CallbackTask 2, while the other payment status
            // responses at indices 0, 1 and 26 use ManagerResponseHandler 27, 18 and 15.
            23 -> {
                val response = value as LoopPackagesStripePaymentStatusResponse
                response.build(
                    CallbackTask(
                        2,
                        userInterface,
                        response
                    )
                )
            }
            // GetMeIEPointsResponse is read at indices 24 and 28 with MeIEPointsCallback numbers 1
            // and 0. Unlike UserMeResponseHandler index 1, no UserManager is passed.
            24 -> {
                val response = value as GetMeIEPointsResponse
                response.build(
                    MeIEPointsCallback(
                        callback = userInterface,
                        response = response,
                        index = 1
                    )
                )
            }
            // Index 25 passes StripeIntentCallback 0, the lowest of the four numbers, though it is
            // the last of the four Stripe intent cases.
            25 -> {
                val response = value as StripeCreatePaymentIntentResponse
                response.build(
                    StripeIntentCallback(
                        callback = userInterface,
                        response = response,
                        index = 0
                    )
                )
            }
            26 -> {
                val response = value as CheckoutStripePaymentStatusResponse
                response.build(
                    ManagerResponseHandler(
                        userInterface,
                        response,
                        15
                    )
                )
            }
            // CallbackTask takes its number first, then the interface and response, an argument
            // order unlike ManagerResponseHandler's.
            27 -> {
                val response = value as PostWalletAddPhysicalCardValidationResponse
                response.build(
                    CallbackTask(
                        3,
                        userInterface,
                        response
                    )
                )
            }
            // Index 28 is the highest explicit case; a handler built with 29 or any negative index
            // skips it and reaches else.
            28 -> {
                val response = value as GetMeIEPointsResponse
                response.build(
                    MeIEPointsCallback(
                        callback = userInterface,
                        response = response,
                        index = 0
                    )
                )
            }
            else -> {
                // The fallback cast throws unless value is a PostVerifyEmailResponse, so an index
                // meant for a case that has no branch yet fails here rather than being ignored.
                val response = value as PostVerifyEmailResponse
                response.build(
                    CallbackTask(
                        1,
                        userInterface,
                        response
                    )
                )
            }
        }
    }
}
