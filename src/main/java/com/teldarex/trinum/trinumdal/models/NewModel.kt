/*
 * Maps one news JSON object onto a NewModel, reusing a given instance if one is passed; every
 * field is overwritten on each call.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.boolean_
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import com.teldarex.trinum.trinumdal.utils.withHTTPS
import org.json.JSONObject

class NewModel : BaseModel {
    override var id: String = ""

    var title: String? = null
    var content: String? = null
    var cover: String? = null
    var url: String? = null
    var thumb: String? = null
    var date: String? = null
    var featured: Boolean? = null
    var favorite: Boolean? = null

    companion object{
        fun parse(json: JSONObject, model: NewModel? = null): NewModel {
            val newItem = model ?: NewModel()
            // Unlike the other fields, the id is read with stringValue, whose non-null result fits
            // the non-null id.
            newItem.id = stringValue(json,"id")
            newItem.title = string(json,"title")
            // Only the link fields cover, url and thumb go through withHTTPS; the call is skipped
            // when the key yields null, so a missing link stays null.
            newItem.cover = string(json,"cover")?.withHTTPS()
            newItem.content = string(json,"content")
            newItem.url = string(json,"url")?.withHTTPS()
            newItem.date = string(json,"date")
            newItem.thumb = string(json,"thumb")?.withHTTPS()
            newItem.featured = boolean_(json,"featured")
            newItem.favorite = boolean_(json,"favorite")
            return newItem
        }
    }
}
