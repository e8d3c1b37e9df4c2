/*
 * Sends candy bar requests through a shared Volley queue and routes each result back to a callback
 * object supplied by the caller. Every public method first calls the callback's initService. It
 * then builds a request with RequestBuilder, wrapping the callback in a CandyBarResponseHandler
 * tagged with a numeric code, and adds the built request to VolleyManager's queue. The callback
 * interface gives default forwards to dispatch functions for the catalog, purchase history,
 * favourite changes, errors and lifecycle. Implementers may override any of them.
 */
package com.teldarex.trinum.trinumdal.managers

import app.callbacks3.CandyBarResponseHandler
import app.callbacks3.dispatchCatalog
import app.callbacks3.dispatchError
import app.callbacks3.dispatchFinish
import app.callbacks3.dispatchFinishBase
import app.callbacks3.dispatchPurchaseHistory
import app.callbacks3.dispatchStart
import app.callbacks3.dispatchStartBase
import com.teldarex.trinum.trinumdal.VolleyManager
import com.teldarex.trinum.trinumdal.models.CandyBarBlockModel
import com.teldarex.trinum.trinumdal.models.CandyBarCategoryModel
import com.teldarex.trinum.trinumdal.models.ReservationModel
import com.teldarex.trinum.trinumdal.service.RequestBuilder
import com.teldarex.trinum.trinumdal.service.TrinumError

object CandyBarManager {

    /**
     * Callback contract for candy bar requests. A caller implements it and passes it to one of the
     * methods below, which hand it to CandyBarResponseHandler.
     */
    interface CandyBarManagerInterface: BaseManager.BaseManagerInterface{
        override fun onError(error: TrinumError) {
            dispatchError(this, error)
        }

        fun onGetCatalog(catalog: List<CandyBarCategoryModel>, blocks: MutableList<CandyBarBlockModel>) {
            dispatchCatalog(this, catalog, blocks)
        }
        fun onGetCandyBarPurchaseHistory(purchaseHistory: List<ReservationModel>) {
            dispatchPurchaseHistory(this, purchaseHistory)
        }
        fun onCandyBarAddedToFavs() {
            dispatchStart(this)
        }
        fun onCandyBarRemovedFromFavs() {
            dispatchFinish(this)
        }

        /**
         * Overrides the base start hook, so the start of a candy bar request goes to
         * dispatchStartBase rather than dispatchStart. finishService below likewise uses
         * dispatchFinishBase.
         */
        override fun initService() {
            dispatchStartBase(this)
        }

        override fun finishService() {
            dispatchFinishBase(this)
        }

    }

    // The number passed to the response handler identifies the request it answers.
    fun getSessionCatalog(showtimeId: String, handler: CandyBarManagerInterface) {
        // Start is signalled before queuing, so the start notice comes before any reply the
        // handler can deliver. Code 2 tags the session catalog reply. The second queue argument is
        // the method name read from index 1 of the current thread's stack trace.
        handler.initService()
        VolleyManager.instance.addToRequestQueue(
            RequestBuilder.getCandyBarSessionCatalog(
                showtimeId, CandyBarResponseHandler(
                    handler, 2)
            ).resquest,
            Thread.currentThread().stackTrace[1].methodName
        )
    }

    /**
     * Same flow, keyed by cinema instead of showtime. Code 4 tells the handler this is the cinema
     * catalog reply.
     */
    fun getCinemaCatalog(cinemaId: String, handler: CandyBarManagerInterface) {
        handler.initService()
        VolleyManager.instance.addToRequestQueue(
            RequestBuilder.getCandyBarCinemaCatalog(
                cinemaId, CandyBarResponseHandler(
                    handler, 4)
            ).resquest,
            Thread.currentThread().stackTrace[1].methodName
        )
    }

    /**
     * Needs no id argument, only the callback. Code 3 marks the purchase history reply.
     */
    fun getPurchaseHistory(handler: CandyBarManagerInterface) {
        handler.initService()
        VolleyManager.instance.addToRequestQueue(
            RequestBuilder.getCandyBarPurchaseHistory(
                CandyBarResponseHandler(
                    handler, 3)
            ).resquest,
            Thread.currentThread().stackTrace[1].methodName
        )
    }

    /**
     * Both favourite methods take only an item id, so codes 0 and 1 are what tell adding a
     * favourite apart from removing one.
     */
    fun addCandyBarToFavs(itemId: String, handler: CandyBarManagerInterface) {
        handler.initService()
        VolleyManager.instance.addToRequestQueue(
            RequestBuilder.addCandyBarFav(
                itemId, CandyBarResponseHandler(
                    handler, 0)
            ).resquest,
            Thread.currentThread().stackTrace[1].methodName
        )
    }

    /**
     * Code 1 marks the removal reply.
     */
    fun removeCandyBarFromFavs(itemId: String, handler: CandyBarManagerInterface) {
        handler.initService()
        VolleyManager.instance.addToRequestQueue(
            RequestBuilder.removeCandyBarFav(
                itemId, CandyBarResponseHandler(
                    handler, 1)
            ).resquest,
            Thread.currentThread().stackTrace[1].methodName
        )
    }

}
