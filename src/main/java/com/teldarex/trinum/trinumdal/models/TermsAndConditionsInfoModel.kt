/*
 * Reads a label and a list of hyperlink parameters from JSON into an immutable
 * TermsAndConditionsInfoModel, handing each parameter to HyperlinkParamModel.parse.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONException
import org.json.JSONObject

open class TermsAndConditionsInfoModel(
    val label: String?,
    val params: List<HyperlinkParamModel>?
) {
    companion object {
        @Throws(JSONException::class)
        fun parse(json: JSONObject): TermsAndConditionsInfoModel {

            val label = json.string("label")

            // params is null when the helper yields no array. Non-object entries, and entries
            // HyperlinkParamModel.parse returns null for, are dropped, so the list can be shorter
            // than the source array.
            val params = json.array("params")?.let { array ->
                val params = ArrayList<HyperlinkParamModel>()
                for (i in array.indices) {
                    (array.get(i) as? JSONObject)?.let {
                        params += HyperlinkParamModel.parse(it) ?: return@let
                    }
                }
                return@let params
            }

            return TermsAndConditionsInfoModel(label, params)
        }
    }
}
