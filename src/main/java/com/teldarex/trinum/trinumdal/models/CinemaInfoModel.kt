/*
 * Fills a cinema info model with address, phone, hours, description and social links from JSON,
 * taking the id from the caller, not the JSON.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

open class CinemaInfoModel : BaseModel {
    override var id: String = ""
    var address: String? = null
    var phone: String? = null
    var neighborhood: String? = null
    var hours: String? = null
    var description: String? = null
    var facebookUrl: String? = null
    var twitterUrl: String? = null
    var instagramUrl: String? = null

    companion object {
        fun parse(json: JSONObject, id: String, model: CinemaInfoModel? = null): CinemaInfoModel {
            // A supplied instance is reused; every field below is reassigned, so it keeps no
            // earlier values for them.
            val model = model ?: CinemaInfoModel()
            model.id = id

            model.address = json.string("address")
            model.phone = json.string("phone")
            model.neighborhood = json.string("neighborhood")
            model.hours = json.string("hours")
            model.description = json.string("description")
            // JSON keys are snake_case, e.g. "facebook_url" sets facebookUrl.
            model.facebookUrl = json.string("facebook_url")
            model.twitterUrl = json.string("twitter_url")
            model.instagramUrl = json.string("instagram_url")

            return model
        }
    }
}
