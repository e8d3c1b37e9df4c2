/*
 * Holds a stored credit card and converts it between three forms: a new card built from a
 * CreditCardInputModel, a card filled from a JSONObject, and a JSONObject written back out. parse
 * reads the same nine keys that jsonObject writes, so a written card can be parsed again.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.input.CreditCardInputModel
import com.teldarex.trinum.trinumdal.utils.boolean
import com.teldarex.trinum.trinumdal.utils.int
import com.teldarex.trinum.trinumdal.utils.long
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject
import java.util.Date
import java.util.UUID

class CreditCardModel: BaseModel {
    override var id: String = ""
    var cardName: String? = null
    var cardNumber: String? = null
    var createDate: Long? = null
    var expiryMonth: Int? = null
    var expiryYear: Int? = null
    var favorite: Boolean? = null
    var zipCode: String? = null
    var cvv: String? = null

    /**
     * These two fields are set by none of input, parse or jsonObject, so they are lost when a card
     * goes through JSON.
     */
    var tPagosClientId: String? = null
    var brand: String? = null

    companion object {
        /**
         * Builds a new card rather than updating one: createDate is set to the current epoch
         * milliseconds and favorite is always reset to false, whatever the input holds.
         */
        fun input(input: CreditCardInputModel): CreditCardModel {
            val this_ = CreditCardModel()
            // A null or blank input id, such as "  ", gets a fresh random UUID.
            this_.id = if (input.id.isNullOrBlank()) UUID.randomUUID().toString() else input.id!!
            this_.cardName = input.cardName
            this_.cardNumber = input.cardNumber
            this_.createDate = Date().time
            this_.expiryMonth = input.expiryMonth
            this_.expiryYear = input.expiryYear
            this_.favorite = false
            this_.zipCode = input.zipCode
            this_.cvv = input.cvv
            return this_
        }

        /**
         * When a model is passed, it is filled in place and returned, and every parsed field is
         * overwritten.
         */
        fun parse(json: JSONObject, model: CreditCardModel? = null): CreditCardModel {
            val this_ = model ?: CreditCardModel()
            this_.id = json.stringValue("id")
            this_.cardName = json.string("cardName")
            this_.cardNumber = json.string("cardNumber")
            this_.createDate = json.long("createDate")
            this_.expiryMonth = json.int("expiryMonth")
            this_.expiryYear = json.int("expiryYear")
            this_.favorite = json.boolean("favorite")
            this_.zipCode = json.string("zipCode")
            this_.cvv = json.string("cvv")
            return this_
        }
    }

    /**
     * The nullable fields go through JSONObject.put(String, Object), which removes the key when
     * the value is null, so unset fields are left out of the output.
     */
    fun jsonObject(): JSONObject {
        val json = JSONObject()
        json.put("id", this.id)
        json.put("cardName", this.cardName)
        json.put("cardNumber", this.cardNumber)
        json.put("createDate", this.createDate)
        json.put("expiryMonth", this.expiryMonth)
        json.put("expiryYear", this.expiryYear)
        json.put("favorite", this.favorite)
        json.put("zipCode", this.zipCode)
        json.put("cvv", this.cvv)
        return json
    }
}
