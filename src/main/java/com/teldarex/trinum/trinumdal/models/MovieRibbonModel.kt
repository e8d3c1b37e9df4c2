/*
 * Builds a ribbon from JSON, keeping only its "label". A fresh random UUID becomes the id on every
 * parse, so ids never match across parses, and a reused model's id is replaced too.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject
import java.util.UUID

open class MovieRibbonModel : BaseModel {

    override var id: String = ""
    var label: String = ""

    companion object {
        fun parse(json:JSONObject, model: MovieRibbonModel? = null) : MovieRibbonModel {
            val obj = model ?: MovieRibbonModel()
            obj.id = UUID.randomUUID().toString()
            obj.label = json.stringValue("label")
            return obj
        }
    }
}
