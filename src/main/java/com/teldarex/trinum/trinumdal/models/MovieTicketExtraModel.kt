/*
 * Fills a MovieTicketExtraModel from a JSON object, reusing a passed-in instance when one is
 * given. The id comes from the caller, not from the JSON, and the JSON keys differ from the field
 * names.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.boolean_
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject

class MovieTicketExtraModel: BaseModel {
    override var id: String = ""
    var regular: Boolean? = null
    var masterpass: String? = null
    var mastercardPass: String? = null

    companion object{
        fun parse(json: JSONObject, id: String, model: MovieTicketExtraModel? = null): MovieTicketExtraModel {
            val item = model ?: MovieTicketExtraModel()
            item.id = id
            item.regular = boolean_(json,"tickets")
            item.masterpass = stringValue(json,"masterpass")
            item.mastercardPass = stringValue(json,"master_card_pass")
            return item
        }
    }
}
