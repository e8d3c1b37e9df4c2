/*
 * Turns a JSON object into a read-only purchase summary holding an id and the item models parsed
 * from its "summary" array.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import org.json.JSONObject

class CandyBarPurchaseSummaryModel(val id: String, val summary: List<CandyBarItemModel>) {
    companion object {
        fun parse(json: JSONObject): CandyBarPurchaseSummaryModel {
            // getString throws JSONException when "id" is missing, failing the whole parse, while
            // a missing "summary" array yields an empty list.
            return CandyBarPurchaseSummaryModel(
                id = json.getString("id"),
                summary = json.array("summary")?.let { summary ->
                    mutableListOf<CandyBarItemModel>().apply {
                        for (index in 0 until summary.length()) {
                            (summary.get(index) as? JSONObject)?.let {
                                CandyBarItemModel.parse(it)?.let { add(it) }
                            }
                        }
                    }
                } ?: listOf()
            )
        }
    }
}
