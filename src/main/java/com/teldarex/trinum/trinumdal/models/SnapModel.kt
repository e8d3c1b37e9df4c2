/*
 * Reads the snap section into a SnapModel whose lens list is never null.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONException
import org.json.JSONObject

class SnapModel(
    val active: Boolean,
    val token: String?,
    val lenses: List<SnapLensModel>
) {

    companion object {
        @Throws(JSONException::class)
        fun parse(json: JSONObject): SnapModel {
            // optBoolean yields false when "active" is absent or can't be read as a boolean.
            val active = json.optBoolean("active", false)
            val token = json.string("token")
            // A missing "lenses" array gives an empty list; non-object items and lenses lacking
            // groupId or lensId are dropped.
            val lenses = json.array("lenses")
                ?.mapNotNull { item -> (item as? JSONObject)?.let { SnapLensModel.parse(it) } }
                ?.toList()
                ?: emptyList()
            return SnapModel(active, token, lenses)
        }
    }
}
