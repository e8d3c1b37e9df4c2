/*
 * A wallet card purchase option together with its designs, built from a JSON object. id and type
 * are required and throw JSONException when missing. The other text fields fall back through
 * orEmpty. Each design object is handed to WalletCardBuyOptionDesignModel.parse, so one design
 * without id or type makes the whole option fail to parse. A missing designs array yields an empty
 * list.
 */
package com.teldarex.trinum.trinumdal.models

import helpers.iterateIndices
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

class WalletCardBuyOptionModel (
    val id: Int,
    val name: String,
    val description: String,
    val image: String,
    val type: String,
    val isVariablePrice: Boolean,
    val minPrice: Int,
    val maxPrice: Int,
    val designs: List<WalletCardBuyOptionDesignModel>
) {
    companion object {
        fun parse(json: JSONObject): WalletCardBuyOptionModel {
            val optionId = json.getInt("id")
            val name = json.string("name").orEmpty()
            val description = json.string("description").orEmpty()
            val image = json.string("image").orEmpty()
            val type = json.getString("type")
            val variablePrice = json.optBoolean("isVariablePrice")
            // optInt returns 0 for an absent bound, so a missing minPrice or maxPrice cannot be
            // told apart from an explicit 0.
            val minPrice = json.optInt("minPrice")
            val maxPrice = json.optInt("maxPrice")
            // Entries that are not JSON objects are skipped
            val designs = json.array("designs")?.let { array -> array.iterateIndices(0).asSequence().mapNotNull { index -> (array.get(index) as? JSONObject)?.let { WalletCardBuyOptionDesignModel.parse(it) } }.toList() } ?: listOf()
            return WalletCardBuyOptionModel(
                optionId,
                name,
                description,
                image,
                type,
                variablePrice,
                minPrice,
                maxPrice,
                designs
            )
        }
    }
}
