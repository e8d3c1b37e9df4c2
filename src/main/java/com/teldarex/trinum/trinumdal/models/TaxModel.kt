/*
 * Maps a JSON object of tax or fee amounts onto a TaxModel, reusing a given instance when one is
 * passed.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.double_
import org.json.JSONObject

open class TaxModel : BaseModel {
    override var id: String = ""
    var tickets: Double? = null
    var booking: Double? = null
    var candybar: Double? = null
    var total: Double? = null

    companion object {
        fun parse(json: JSONObject, id: String, model: TaxModel? = null): TaxModel {
            val retorno = model ?: TaxModel()

            // The id comes from the caller, not from the JSON; TransactionModel passes its
            // transaction id here.
            retorno.id = id
            retorno.tickets = json.double_("tickets")
            retorno.booking = json.double_("booking")
            retorno.candybar = json.double_("candybar")
            retorno.total = json.double_("total")

            return retorno
        }
    }
}
