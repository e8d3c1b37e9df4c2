/*
 * Loads promotions in one request: getPromos notifies the optional listener, builds the request
 * with a callback from handlePrivacyCallback, and passes it to cancelRequestByMethod with the
 * shared VolleyManager.
 */
package com.teldarex.trinum.trinumdal.managers

import app.jalrinia.cancelRequestByMethod
import com.teldarex.trinum.trinumdal.VolleyManager
import com.teldarex.trinum.trinumdal.models.PromoFeaturedModel
import com.teldarex.trinum.trinumdal.models.PromoModel
import com.teldarex.trinum.trinumdal.models.WidePromoModel
import com.teldarex.trinum.trinumdal.service.RequestBuilder

object PromoManager {

    var promos: List<PromoModel>? = null
    var widePromos: List<WidePromoModel>? = null
    var promosFeatured: List<PromoFeaturedModel>? = null

    interface PromoManagerInterface : BaseManager.BaseManagerInterface {
        /**
         * A single callback delivers all three promo lists together; their types match the three
         * fields above.
         */
        fun onGetPromos(promos: List<PromoModel>, widePromos: List<WidePromoModel>, promosFeatured: List<PromoFeaturedModel>)
    }

    fun getPromos(pmi: PromoManagerInterface? = null) {
        pmi?.initService()
        RequestBuilder.getPromos(pmi.handlePrivacyCallback())
                .resquest.cancelRequestByMethod(Thread.currentThread().stackTrace[1].methodName, VolleyManager.instance)
    }
}
