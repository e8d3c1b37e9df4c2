/*
 * Maps a package JSON object into a LoopPackageModel. Missing strings become empty and missing
 * integers become 0. Unlike the IE models, it reads camelCase keys such as availableQuantity and
 * termsUrl.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.int
import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

public class LoopPackageModel{

    var id: String
    val name: String
    val description: String
    val availableQuantity: Int
    val image: String
    val termsUrl: String
    val price: Int


    constructor(id: String, name: String, description: String, availableQuantity: Int, image: String, termsUrl: String, price: Int) {
        this.id = id
        this.name = name
        this.description = description
        this.availableQuantity = availableQuantity
        this.image = image
        this.termsUrl = termsUrl
        this.price = price
    }

    companion object{
        public fun mapFrom(json: JSONObject ): LoopPackageModel {

            // When int gives null, 0 is used, so a quantity or price of 0 looks the same as a
            // missing one.
            return LoopPackageModel(
                id = json.string("id") ?: "",
                name = json.string("name") ?: "",
                description = json.string("description") ?: "",
                availableQuantity = json.int("availableQuantity") ?: 0,
                image = json.string("image") ?: "",
                termsUrl = json.string("termsUrl") ?: "",
                price = json.int("price") ?: 0
            )
        }
    }
}
