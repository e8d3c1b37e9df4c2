/*
 * A single wallet card parsed from a JSON object. id and type must be present, because getInt and
 * getString throw otherwise. cardNumber, name and description fall back through orEmpty, while
 * image stays nullable. parentId is read with int_ under the camelCase key parentId, whereas the
 * design model reads parent_id.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.int_
import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

class WalletCardModel (
    val id: Int,
    val cardNumber: String,
    val type: String,
    val parentId: Int?,
    val name: String,
    val description: String,
    val image: String?
) {
    companion object {
        fun parse(json: JSONObject): WalletCardModel {
            val cardId = json.getInt("id")
            val cardNumber = json.string("cardNumber").orEmpty()
            val type = json.getString("type")
            val parentId = json.int_("parentId")
            val name = json.string("name").orEmpty()
            val description = json.string("description").orEmpty()
            val image = json.string("image")
            return WalletCardModel(
                cardId,
                cardNumber,
                type,
                parentId,
                name,
                description,
                image
            )
        }
    }
}
