/*
 * Holds one sign-up option and builds it from a JSON object through the companion factory. A null
 * id lookup aborts construction, while null name, icon, benefits, price or terms lookups fall back
 * to an empty string, an empty list or zero.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.int_
import com.teldarex.trinum.trinumdal.utils.string

import org.json.JSONException
import org.json.JSONObject

class SignUpOptionModel(
    val id: String,
    val name: String,
    val icon: String,
    val benefits: List<String>,
    val price: Int,
    val termsUrl: String
) {
    companion object {
        /**
         * For Java callers, this declares the checked JSONException, while a missing id raises the
         * unchecked IllegalStateException.
         */
        @Throws(JSONException::class)
        fun mapFrom(json: JSONObject): SignUpOptionModel = SignUpOptionModel(
            string(json, "id") ?: throw IllegalStateException("Missing sign-up-option id"),
            string(json, "name").orEmpty(),
            string(json, "icon").orEmpty(),
            array(json, "benefits")?.let { arr ->
                buildList {
                    // Non-string entries are skipped
                    for (index in 0 until arr.length()) {
                        // Here continue skips only the add call, so benefits ["A", 3, "B"] yield
                        // ["A", "B"] in their original order, and numbers are not turned into
                        // text.
                        add(arr.get(index) as? String ?: continue)
                    }
                }
            } ?: emptyList(),
            int_(json, "price") ?: 0,
            string(json, "terms_url").orEmpty()
        )
    }
}
