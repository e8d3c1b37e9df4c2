/*
 * Bridges CheckoutManager responses to its listener. The constructor fixes a type code, and invoke
 * uses it to cast the incoming response to one of twelve response classes. It then hands that
 * response's build method a CallbackDispatcher made from a fixed code, the listener and the
 * response. The listener may be null and is passed on as is, and the dispatcher codes run from 17
 * to 28, one per branch.
 */
package app.callbacks3

import app.dispatch2.CallbackDispatcher
import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import com.teldarex.trinum.trinumdal.responses.GetShowtimeInfoResponse
import com.teldarex.trinum.trinumdal.responses.PostCouponInfoResponse
import com.teldarex.trinum.trinumdal.responses.PostInvalidateTransactionResponse
import com.teldarex.trinum.trinumdal.responses.PostNIPValidationResponse
import com.teldarex.trinum.trinumdal.responses.PostPaymentSuggestionsResponse
import com.teldarex.trinum.trinumdal.responses.PostPaymentUrlResponse
import com.teldarex.trinum.trinumdal.responses.PostSelectSeatResponse
import com.teldarex.trinum.trinumdal.responses.PostSelectTicketResponse
import com.teldarex.trinum.trinumdal.responses.PostSmartUrlResponse
import com.teldarex.trinum.trinumdal.responses.postBuyCompleteResponse
import com.teldarex.trinum.trinumdal.responses.postCreateBillingAgreementResponse
import com.teldarex.trinum.trinumdal.responses.postCreatePaypalResponse

/**
 * Unified response handler for CheckoutManager.
 */
class CheckoutResponseHandler(
    private val listener: CheckoutManager.CheckoutManagerInterface?,
    private val type: Int
) : Function1<Any?, Unit> {

    /**
     * The cast must match the runtime class of the response. Otherwise it throws, or for a null
     * response the non-null cast throws, and build never runs.
     */
    override fun invoke(response: Any?) {
        when (type) {
            // Dispatcher codes do not follow the type order; for example, type 0 maps to code 22
            // and type 7 maps to code 19.
            0 -> (response as postCreateBillingAgreementResponse)
                    .build(CallbackDispatcher(22, listener, response))
            1 -> (response as PostSmartUrlResponse)
                    .build(CallbackDispatcher(23, listener, response))
            2 -> (response as PostNIPValidationResponse)
                    .build(CallbackDispatcher(28, listener, response))
            3 -> (response as PostInvalidateTransactionResponse)
                    .build(CallbackDispatcher(20, listener, response))
            4 -> (response as PostSelectTicketResponse)
                    .build(CallbackDispatcher(24, listener, response))
            5 -> (response as PostSelectSeatResponse)
                    .build(CallbackDispatcher(25, listener, response))
            6 -> (response as postCreatePaypalResponse)
                    .build(CallbackDispatcher(26, listener, response))
            7 -> (response as PostPaymentSuggestionsResponse)
                    .build(CallbackDispatcher(19, listener, response))
            8 -> (response as PostPaymentUrlResponse)
                    .build(CallbackDispatcher(21, listener, response))
            9 -> (response as PostCouponInfoResponse)
                    .build(CallbackDispatcher(27, listener, response))
            // Types 0 to 10 are listed explicitly, and any other value, including negatives, falls
            // through to the buy-complete branch with code 17.
            10 -> (response as GetShowtimeInfoResponse)
                    .build(CallbackDispatcher(18, listener, response))
            else -> (response as postBuyCompleteResponse)
                    .build(CallbackDispatcher(17, listener, response))
        }
    }
}
