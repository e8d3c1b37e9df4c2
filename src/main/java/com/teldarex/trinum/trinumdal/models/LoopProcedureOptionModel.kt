/*
 * Builds an immutable option record from a JSON object through mapFrom. Only the id is required.
 * Every other non-null field falls back to an empty string, an empty list, 0.0 or false, and the
 * last four fields stay null when their lookups return nothing.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.boolean_
import com.teldarex.trinum.trinumdal.utils.double_
import com.teldarex.trinum.trinumdal.utils.int_
import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

class LoopProcedureOptionModel(
    val id: String,
    val name: String,
    val icon: String,
    val benefits: List<String>,
    val price: Double,
    val termsUrl: String,
    val isCurrent: Boolean,
    val parent: String,
    val wsId: Int?,
    val quantity: Int?,
    val image: String?,
    val signUpBenefit: String?
) {
    companion object {
        /**
         * Throws IllegalStateException through error() when the id lookup returns null, which
         * aborts the whole parse unless the caller catches it. Benefits keeps only String entries,
         * so ["a", 3, "b"] becomes [a, b].
         */
        fun mapFrom(json: JSONObject): LoopProcedureOptionModel {
            return LoopProcedureOptionModel(
                id = string(json, "id") ?: error("Missing sign-up-option id"),
                name = string(json, "name") ?: "",
                icon = string(json, "icon") ?: "",
                benefits = array(json, "benefits")?.let { arr ->
                    (0 until arr.length()).mapNotNull { i -> arr.get(i) as? String }
                } ?: emptyList(),
                price = double_(json, "price") ?: 0.0,
                termsUrl = string(json, "terms_url") ?: "",
                isCurrent = boolean_(json, "is_current") ?: false,
                parent = string(json, "parent") ?: "",
                wsId = int_(json, "wsId"),
                quantity = int_(json, "quantity"),
                image = string(json, "image"),
                signUpBenefit = string(json, "signUpBenefit")
            )
        }
    }
}
