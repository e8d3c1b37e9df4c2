/*
 * Reads three promo lists, regular, wide and featured, from the data object on a
 * Default-dispatcher coroutine and then runs completion. Only the wide list catches JSONException
 * for each entry; the other two lists do not.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.PromoFeaturedModel
import com.teldarex.trinum.trinumdal.models.PromoModel
import com.teldarex.trinum.trinumdal.models.WidePromoModel
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException

class GetPromosResponse : BaseResponse() {
    var promos: ArrayList<PromoModel>? = null
    var widePromos: ArrayList<WidePromoModel>? = null
    var promosFeatured: ArrayList<PromoFeaturedModel>? = null

    override fun parseData(completion: () -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            // When data is not an object, all three lists stay null. Each list is independent, so
            // a missing key leaves only that list null.
            response.obj("data")?.let { data ->
                promos = data.array("promos")?.let { array ->
                    (0 until array.length()).mapNotNullTo(ArrayList<PromoModel>()) {
                        PromoModel.parse(array.getJSONObject(it))
                    }
                }
                // WidePromoModel.parse throws JSONException for an entry without url, and that
                // entry is skipped.
                widePromos = data.array("wide_promos")?.let { array ->
                    (0 until array.length()).mapNotNullTo(ArrayList<WidePromoModel>()) {
                        // The try also covers array.getJSONObject, so a wide_promos element that
                        // is not a JSON object is skipped too; for example, three entries with one
                        // lacking url give a list of two.
                        try {
                            WidePromoModel.parse(array.getJSONObject(it))
                        } catch (e: JSONException) {
                            null
                        }
                    }
                }
                promosFeatured = data.array("promos_featured")?.let { array ->
                    (0 until array.length()).mapNotNullTo(ArrayList<PromoFeaturedModel>()) {
                        PromoFeaturedModel.parse(array.getJSONObject(it))
                    }
                }
            }
            completion()
        }
    }
}
