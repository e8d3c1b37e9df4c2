/*
 * Maps a card JSON object into an immutable IECardModel, and parses its point entries and benefits
 * with IEPointModel.parse and IEBenefitModel.mapFrom. Scalar keys fall back to empty strings or 0.
 * The points and benefits arrays are read with getJSONArray, which throws JSONException when a key
 * is absent or not an array, so both must be present for the card to parse.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.intValue
import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

public class IECardModel {
     val name: String
     val level: String
     val cardFront: String
     val cardBack: String
     val cardHolderName: String
     val cardNumber: String
     val barcodeImage: String
     val barcodeImageNeg: String
     val color: String
     /**
      * visits, goldRequiredVisits and premiumRequiredVisits are plain counts copied from the JSON,
      * each defaulting to 0.
      */
     val visits: Int
     val goldRequiredVisits: Int
     val premiumRequiredVisits: Int
     val message: String
     val points: List<IEPointModel>
     val benefits:  List<IEBenefitModel>

    constructor(name: String, level: String, cardFront: String, cardBack: String, cardHolderName: String, cardNumber: String, barcodeImage: String, barcodeImageNeg: String, color: String, visits: Int, goldRequiredVisits: Int, premiumRequiredVisits: Int, message: String, points: List<IEPointModel>, benefits:List<IEBenefitModel>) {
        this.name = name
        this.level = level
        this.cardFront = cardFront
        this.cardBack = cardBack
        this.cardHolderName = cardHolderName
        this.cardNumber = cardNumber
        this.barcodeImage = barcodeImage
        this.barcodeImageNeg = barcodeImageNeg
        this.color = color
        this.visits = visits
        this.goldRequiredVisits = goldRequiredVisits
        this.premiumRequiredVisits = premiumRequiredVisits
        this.message = message
        this.points = points
        this.benefits =benefits
    }

    companion object{

        public fun mapFrom(json: JSONObject): IECardModel {

            // The JSON keys are snake_case, for example cardholder_name for cardHolderName. A key
            // whose string lookup gives null becomes an empty string.
            return IECardModel(
                name = json.string("name") ?: "",
                level = json.string("level") ?: "",
                cardFront = json.string("card_front") ?: "",
                cardBack = json.string("card_back") ?: "",
                cardHolderName = json.string("cardholder_name")?: "",
                cardNumber = json.string("card_number")?: "",
                barcodeImage = json.string("barcode_image")?: "",
                barcodeImageNeg = json.string("barcode_image_neg")?: "",
                color = json.string("color")?: "",
                visits = json.intValue("visits", 0),
                goldRequiredVisits = json.intValue("gold_required_visits", 0),
                premiumRequiredVisits = json.intValue("premium_required_visits", 0),
                message = json.string("message")?: "",
                points = json.getJSONArray("points").let { array ->
                    array.iterateIndices().map {
                        // The as? cast turns non-object entries into null, filterNotNull drops
                        // them, and the rest are parsed in array order. For example, an array of
                        // [object, 5, object] yields two points.
                        array[it] as? JSONObject?
                    }.filterNotNull().map { IEPointModel.parse(it)}.toList()
                },
                benefits = json.getJSONArray("benefits").let { array ->
                    array.iterateIndices().map {
                        // Benefits are filtered the same way as points. Each benefit then parses
                        // its own cinemas array, which, unlike this one, may be absent.
                        array[it] as? JSONObject?
                    }.filterNotNull().map { IEBenefitModel.mapFrom(it)}.toList()
                }
            )
        }

    }
}
