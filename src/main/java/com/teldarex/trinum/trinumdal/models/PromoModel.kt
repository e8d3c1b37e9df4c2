/*
 * Turns a promo JSONObject into a PromoModel, either by refilling an instance the caller passes in
 * or by building a new one. Both branches of parse read the same keys into the same fields, so a
 * key added to one branch must also be added to the other.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import com.teldarex.trinum.trinumdal.utils.withHTTPS
import org.json.JSONObject

class PromoModel : BaseModel {
    override var id: String

    var title: String? = null
    var subtitle: String? = null
    var content: String? = null
    var categories: String? = null
    var url: String? = null

    var thumb: String? = null
    var image: String? = null

    constructor() {
        this.id = ""
    }

    companion object {
        /**
         * With a model given, every field on it is overwritten, id included, and that same
         * instance is returned. With null, a fresh model from the no-argument constructor is
         * filled instead. The url, image and thumb values go through withHTTPS only when string
         * returns non-null.
         */
        fun parse(json: JSONObject, model: PromoModel? = null) : PromoModel {
            return model?.apply {
                id = stringValue(json, "id")
                title = string(json, "title")
                subtitle = string(json, "subtitle")
                content = string(json, "content")
                categories = string(json, "categories")

                url = string(json, "url")?.withHTTPS()

                image = string(json, "image")?.withHTTPS()
                thumb = string(json, "thumb")?.withHTTPS()
            } ?: run {
                PromoModel().apply {
                    id = stringValue(json, "id")
                    title = string(json, "title")
                    subtitle = string(json, "subtitle")
                    content = string(json, "content")
                    categories = string(json, "categories")

                    url = string(json, "url")?.withHTTPS()

                    image = string(json, "image")?.withHTTPS()
                    thumb = string(json, "thumb")?.withHTTPS()
                }
            }
        }
    }
}
