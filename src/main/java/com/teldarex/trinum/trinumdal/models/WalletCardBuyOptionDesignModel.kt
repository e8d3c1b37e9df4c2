/*
 * Describes one purchasable design inside a wallet card buy option. id and type are read with
 * getInt and getString, which throw JSONException when the key is missing or cannot be converted.
 * The text fields fall back through orEmpty, and the price and variable-price fields default to 0
 * or false.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.int_
import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

class WalletCardBuyOptionDesignModel(
    val id: Int,
    val name: String,
    val description: String,
    val image: String,
    val price: Double,
    val type: String,
    val isVariablePrice: Boolean,
    val minPrice: Int,
    val maxPrice: Int,
    val parentId: Int?
){
    companion object {
        fun parse(json: JSONObject): WalletCardBuyOptionDesignModel {
            val designId = json.getInt("id")
            val name = json.string("name").orEmpty()
            val description = json.string("description").orEmpty()
            val image = json.string("image").orEmpty()
            // A missing or non-numeric price becomes 0.0, so callers cannot tell a free design
            // from an absent price.
            val price = json.optDouble("price", 0.0)
            val type = json.getString("type")
            val variablePrice = json.optBoolean("isVariablePrice")
            val minPrice = json.optInt("minPrice")
            val maxPrice = json.optInt("maxPrice")
            // This is the only snake_case key read here; int_ lets parentId stay null when the key
            // is absent.
            val parentId = json.int_("parent_id")
            return WalletCardBuyOptionDesignModel(
                designId,
                name,
                description,
                image,
                price,
                type,
                variablePrice,
                minPrice,
                maxPrice,
                parentId
            )
        }
    }
}
