/*
 * Sends the checkout steps of a purchase as Volley requests and reports the results through a
 * callback interface. The steps are ticket and seat selection, payment suggestions, coupons, NIP
 * validation, payment links, PayPal and billing agreement, completion and invalidation. Each
 * request method calls the optional callback's initService. It then builds its request with
 * RequestBuilder around a CheckoutResponseHandler that carries the callback and a numeric code,
 * and adds the request to VolleyManager's shared queue. The interface's default methods forward
 * each result, error and lifecycle event to a notify function. A lazily created shared instance is
 * reachable through the companion object.
 */
package com.teldarex.trinum.trinumdal.managers

import app.callbacks3.CheckoutResponseHandler
import app.callbacks3.notifyApproved
import app.callbacks3.notifyCheckoutError
import app.callbacks3.notifyCheckoutFinished
import app.callbacks3.notifyCheckoutStarted
import app.callbacks3.notifyDeclined
import app.callbacks3.notifyLoadingChanged
import app.callbacks3.notifyPaymentStatus
import app.callbacks3.notifyPaymentUrl
import app.callbacks3.notifyPending
import app.callbacks3.notifyProcessingChanged
import app.callbacks3.notifyShowtime
import app.callbacks3.notifySmartUrl
import app.callbacks3.notifyTickets
import app.callbacks3.notifyTransactionMessages
import app.callbacks3.notifyTransactionReset
import app.callbacks3.notifyTransactionUpdated
import com.teldarex.trinum.trinumdal.VolleyManager
import com.teldarex.trinum.trinumdal.input.CompleteTransactionInputModel
import com.teldarex.trinum.trinumdal.input.CouponInfoInputModel
import com.teldarex.trinum.trinumdal.input.InvalidateTransactionInputModel
import com.teldarex.trinum.trinumdal.input.NIPValidationInputModel
import com.teldarex.trinum.trinumdal.input.PaymentSuggestionsInputModel
import com.teldarex.trinum.trinumdal.input.PaypalInputModel
import com.teldarex.trinum.trinumdal.input.TransactionSeatInputModel
import com.teldarex.trinum.trinumdal.input.TransactionTicketInputModel
import com.teldarex.trinum.trinumdal.models.IEPointModel
import com.teldarex.trinum.trinumdal.models.MovieShowtimeModel
import com.teldarex.trinum.trinumdal.models.MovieTicketModel
import com.teldarex.trinum.trinumdal.models.TransactionModel
import com.teldarex.trinum.trinumdal.service.RequestBuilder
import com.teldarex.trinum.trinumdal.service.TrinumError

class CheckoutManager: BaseManager() {

    /**
     * Callback contract for checkout replies. Every method has a default body, so an implementer
     * overrides only the events it needs.
     */
    interface CheckoutManagerInterface: BaseManagerInterface {
        fun onGetPaymentUrl(paymentUrl: String) {
            notifyPaymentUrl(this, paymentUrl)
        }

        fun onGetLoopPaymentUrl(status: String, message: String?) {
            notifyPaymentStatus(this, status, message)
        }

        fun onGetSmartUrl(smartUrl: String) {
            notifySmartUrl(this, smartUrl)
        }

        fun onCheckoutCreateBillingAgreement(transaction: TransactionModel) {
            notifyDeclined(this, transaction)
        }

        fun onCheckoutCreatePaypal(transaction: TransactionModel) {
            notifyPending(this, transaction)
        }

        fun onCheckoutBuyComplete(transaction: TransactionModel) {
            notifyApproved(this, transaction)
        }

        fun onCheckoutInvalidateTransaction(isSuccess: Boolean) {
            notifyLoadingChanged(this, isSuccess)
        }

        fun onPostCouponInfo(tickets:ArrayList<MovieTicketModel>){
            notifyTickets(this, tickets)
        }

        fun onGetShowtimeInfo(showtime: MovieShowtimeModel) {
            notifyShowtime(this, showtime)
        }

        fun onCheckoutSelectTickets(transaction: TransactionModel) {
            notifyTransactionReset(this, transaction)
        }

        fun onCheckoutPaymentSuggestions(transaction: TransactionModel, messages: MutableList<String>) {
            notifyTransactionMessages(this, transaction, messages)
        }

        fun onCheckoutSelectSeats(transaction: TransactionModel) {
            notifyTransactionUpdated(this, transaction)
        }

        fun onCheckoutNIPValidation(isNipCompleted: Boolean) {
            notifyProcessingChanged(this, isNipCompleted)
        }

        /**
         * Overrides the base error hook, so checkout errors go to notifyCheckoutError rather than
         * dispatchError. initService and finishService below are redirected the same way, to the
         * checkout start and finish notifiers.
         */
        override fun onError(error: TrinumError) {
            notifyCheckoutError(this, error)
        }

        override fun initService() {
            notifyCheckoutStarted(this)
        }

        override fun finishService() {
            notifyCheckoutFinished(this)
        }

    }

    companion object {
        /**
         * Created on first access by lazy, whose default mode is synchronized, so concurrent first
         * reads still get one shared object. The constructor stays public, so other instances can
         * still be made.
         */
        val instance: CheckoutManager by lazy { CheckoutManager() }
    }


    // The number passed to the response handler identifies the request it answers.
    fun getSmartUrl(transaction: CompleteTransactionInputModel, checkoutManagerInterface: CheckoutManagerInterface?=null) {
        // The callback defaults to null. In that case the safe call skips the start notice, but
        // the null is still handed to CheckoutResponseHandler and the request is queued either
        // way. Code 1 marks the smart URL reply, and frame 1 of the current stack trace supplies
        // the name passed with the request.
        checkoutManagerInterface?.initService()
        VolleyManager.instance.addToRequestQueue(
            RequestBuilder.postSmartUrl(
                transaction, CheckoutResponseHandler(
                    checkoutManagerInterface, 1)
            ).resquest,
            Thread.currentThread().stackTrace[1].methodName
        )
    }

    /**
     * Takes the same CompleteTransactionInputModel as getSmartUrl and postBuyComplete. Only the
     * builder call and code 8 set the payment URL reply apart.
     */
    fun getPaymentUrl(transaction: CompleteTransactionInputModel, checkoutManagerInterface: CheckoutManagerInterface?=null) {
        checkoutManagerInterface?.initService()
        VolleyManager.instance.addToRequestQueue(
            RequestBuilder.postPaymentUrl(
                transaction, CheckoutResponseHandler(
                    checkoutManagerInterface, 8)
            ).resquest,
            Thread.currentThread().stackTrace[1].methodName
        )
    }

    /**
     * Needs no input model, only the callback. Code 0 marks the billing agreement reply.
     */
    fun postCreateBillingAgreement(checkoutManagerInterface: CheckoutManagerInterface?=null) {
        checkoutManagerInterface?.initService()
        VolleyManager.instance.addToRequestQueue(
            RequestBuilder.postCreateBillingAgreement(
                CheckoutResponseHandler(
                    checkoutManagerInterface, 0)
            ).resquest,
            Thread.currentThread().stackTrace[1].methodName
        )
    }

    /**
     * Code 6 marks the PayPal creation reply for a PaypalInputModel.
     */
    fun postCreatePaypal(transaction: PaypalInputModel, checkoutManagerInterface: CheckoutManagerInterface?=null) {
        checkoutManagerInterface?.initService()
        VolleyManager.instance.addToRequestQueue(
            RequestBuilder.postCreatePaypal(
                transaction, CheckoutResponseHandler(
                    checkoutManagerInterface, 6)
            ).resquest,
            Thread.currentThread().stackTrace[1].methodName
        )
    }

    /**
     * Code 11 marks the purchase completion reply. completeTransaction goes down this same path,
     * so both produce identical requests.
     */
    fun postBuyComplete(transaction: CompleteTransactionInputModel, checkoutManagerInterface: CheckoutManagerInterface?=null) {
        checkoutManagerInterface?.initService()
        VolleyManager.instance.addToRequestQueue(
            RequestBuilder.postBuyComplete(
                transaction, CheckoutResponseHandler(
                    checkoutManagerInterface, 11)
            ).resquest,

            Thread.currentThread().stackTrace[1].methodName
        )
    }

    /**
     * Code 3 marks the invalidation reply.
     */
    fun postInvalidateTransaction(transaction: InvalidateTransactionInputModel, checkoutManagerInterface: CheckoutManagerInterface?=null) {
        checkoutManagerInterface?.initService()
        VolleyManager.instance.addToRequestQueue(
            RequestBuilder.postInvalidateTransaction(
                transaction, CheckoutResponseHandler(
                    checkoutManagerInterface, 3)
            ).resquest,
            Thread.currentThread().stackTrace[1].methodName
        )
    }

    /**
     * Code 9 marks the coupon info reply for a CouponInfoInputModel.
     */
    fun postCouponInfo(input: CouponInfoInputModel, checkoutManagerInterface: CheckoutManagerInterface?=null){
        checkoutManagerInterface?.initService()
        VolleyManager.instance.addToRequestQueue(
            RequestBuilder.postCouponInfo(
                input, CheckoutResponseHandler(
                    checkoutManagerInterface, 9)
            ).resquest,
            Thread.currentThread().stackTrace[1].methodName
        )
    }

    /**
     * Looks up a showtime by its id alone. Code 10 marks the reply.
     */
    fun getShowtimeInfo(showtimeId: String, checkoutManagerInterface: CheckoutManagerInterface?=null) {
        checkoutManagerInterface?.initService()
        VolleyManager.instance.addToRequestQueue(
            RequestBuilder.getShowtimeInfo(
                showtimeId, CheckoutResponseHandler(
                    checkoutManagerInterface, 10)
            ).resquest,
            Thread.currentThread().stackTrace[1].methodName
        )
    }

    /**
     * Has no logic of its own: it delegates to postBuyComplete, so the callback sees initService
     * once and the reply carries code 11.
     */
    fun completeTransaction(transaction: CompleteTransactionInputModel, checkoutManagerInterface: CheckoutManagerInterface?=null) {
        postBuyComplete(transaction, checkoutManagerInterface)
    }

    /**
     * Code 4 marks the ticket selection reply. postSelectSeat follows the same pattern with code
     * 5.
     */
    fun postSelectTicket(transaction: TransactionTicketInputModel, checkoutManagerInterface: CheckoutManagerInterface?=null) {
        checkoutManagerInterface?.initService()
        VolleyManager.instance.addToRequestQueue(
            RequestBuilder.postSelectTicket(
                transaction, CheckoutResponseHandler(
                    checkoutManagerInterface, 4)
            ).resquest,
            Thread.currentThread().stackTrace[1].methodName
        )
    }

    fun postPaymentSuggestion(
        transaction: PaymentSuggestionsInputModel, pointsDetail: List<IEPointModel>,
        checkoutManagerInterface: CheckoutManagerInterface?=null) {
        // pointsDetail is shallow-copied into a new ArrayList, so the builder gets a list separate
        // from the caller's while the elements stay shared. Code 7 marks the suggestions reply.
        checkoutManagerInterface?.initService()
        VolleyManager.instance.addToRequestQueue(
            RequestBuilder.postPaymentSuggestions(
                transaction, ArrayList(pointsDetail), CheckoutResponseHandler(
                    checkoutManagerInterface, 7)
            ).resquest,
            Thread.currentThread().stackTrace[1].methodName
        )
    }

    /**
     * Code 5 marks the seat selection reply.
     */
    fun postSelectSeat(transaction: TransactionSeatInputModel, checkoutManagerInterface: CheckoutManagerInterface?=null) {
        checkoutManagerInterface?.initService()
        VolleyManager.instance.addToRequestQueue(
            RequestBuilder.postSelectSeat(
                transaction, CheckoutResponseHandler(
                    checkoutManagerInterface, 5)
            ).resquest,
            Thread.currentThread().stackTrace[1].methodName
        )
    }

    /**
     * Code 2 marks the NIP validation reply. As in every method here, the start notice comes
     * before queuing and is skipped when no callback is given.
     */
    fun postValidateNIP(
        nipValidationInputModel: NIPValidationInputModel,
        checkoutManagerInterface: CheckoutManagerInterface?=null
    ) {
        checkoutManagerInterface?.initService()
        VolleyManager.instance.addToRequestQueue(
            RequestBuilder.postNIPValidation(
                nipValidationInputModel, CheckoutResponseHandler(
                    checkoutManagerInterface, 2)
            ).resquest,
            Thread.currentThread().stackTrace[1].methodName
        )
    }

}
