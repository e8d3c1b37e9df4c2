/*
 * Parses a configuration choice into its id and its chosen values as strings.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject

class CandyBarConfigTransactionModel(val id: String, val value: List<String>) {
    companion object
    {
        fun parse(json: JSONObject): CandyBarConfigTransactionModel
        {

            val id = json.stringValue("id")
            // Each entry goes through optString, so numbers become text, for example [2, "a"]
            // gives ["2", "a"]. A missing array yields an empty list rather than null.
            val value = json.array("value")?.let  { arrayJson ->
                arrayListOf<String>().apply {
                    for (i in 0 until arrayJson.length()) {
                        add(arrayJson.optString(i))
                    }
                }
            } ?: emptyList<String>()

            return CandyBarConfigTransactionModel(id, value)
        }
    }
}
