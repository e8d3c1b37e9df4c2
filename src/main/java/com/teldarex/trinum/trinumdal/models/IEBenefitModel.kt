/*
 * Turns one benefit JSON object into an immutable IEBenefitModel through the companion mapFrom.
 * mapFrom reads each key, uses an empty string or false where a value is missing, and builds the
 * nested cinema list by passing each object entry to CinemaBenefitModel.mapFrom.
 * IECardModel.mapFrom calls it for every object in a card's benefits array.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.boolValue
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.withHTTPS
import org.json.JSONObject

public class IEBenefitModel :BaseModel{
     override var id: String
     val title: String
     val category: String
     val description: String
     val image: String
     val thumb: String
     /**
      * Each display flag is read separately from the text field that follows it, so a text can be
      * non-empty while its flag is false.
      */
     val displayBalance: Boolean
     val balance: String
     val displayExpirationDate: Boolean
     val balanceExpirationDateString: String
     val displayRenewalLabel: Boolean
     val renewalLabel: String
     val cinemas: List<CinemaBenefitModel>

    constructor(id: String, title: String, category: String, description: String, image: String, thumb: String, displayBalance: Boolean, balance: String, displayExpirationDate: Boolean, balanceExpirationDateString: String, displayRenewalLabel: Boolean, renewalLabel: String, cinemas: List<CinemaBenefitModel>) {
        this.id = id
        this.title = title
        this.category = category
        this.description = description
        this.image = image
        this.thumb = thumb
        this.displayBalance = displayBalance
        this.balance = balance
        this.displayExpirationDate = displayExpirationDate
        this.balanceExpirationDateString = balanceExpirationDateString
        this.displayRenewalLabel = displayRenewalLabel
        this.renewalLabel = renewalLabel
        this.cinemas = cinemas
    }

    companion object{

        public fun mapFrom(json: JSONObject): IEBenefitModel {

            // Every string field falls back to an empty string when string returns null, so
            // callers never see null. image and thumb pass the raw value through withHTTPS first
            // and only then fall back.
            return IEBenefitModel(
                    id = json.string("id") ?: "",
                    title = json.string("title") ?: "",
                    category = json.string("category") ?: "",
                    description = json.string("description") ?: "",
                    image = json.string("image").withHTTPS() ?: "",
                    thumb = json.string("thumb").withHTTPS() ?: "",
                    displayBalance = json.boolValue("display_balance",false),
                    balance = json.string("balance") ?: "",
                    displayExpirationDate = json.boolValue("display_expiration_date",false),
                    balanceExpirationDateString = json.string("balance_expiration_date_string") ?: "",
                    displayRenewalLabel = json.boolValue("display_renewal_label",false),
                    renewalLabel = json.string("renewal_label") ?: "",
                    cinemas =
                        json.array("cinemas")?.let { array->
                            array.iterateIndices().map {
                                (array[it] as? JSONObject)?.run {
                                    // Entries that are not JSON objects give null here and are
                                    // removed by filterNotNull, and the remaining cinemas keep
                                    // their array order. A missing cinemas array gives an empty
                                    // list instead of failing.
                                    CinemaBenefitModel.mapFrom(this)
                                }
                            }.filterNotNull()
                        } ?: listOf<CinemaBenefitModel>()
            )
        }


    }
}
