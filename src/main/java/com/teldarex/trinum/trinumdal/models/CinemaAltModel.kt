/*
 * Reads a cinema's id, name and platinum flag from JSON into a new model or a caller's one, which
 * is returned.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.boolValue
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject

open class CinemaAltModel : BaseModel {
    override var id: String = ""
    var name: String? = null
    var platinum: Boolean? = null

    companion object {
        fun parse(json: JSONObject, model: CinemaAltModel? = null): CinemaAltModel {
            // A supplied instance is overwritten in place.
            val model = model ?: CinemaAltModel()
            model.id = json.stringValue("id")
            model.name = json.string("name")
            model.platinum = json.boolValue("platinum")
            return model
        }
    }
}
