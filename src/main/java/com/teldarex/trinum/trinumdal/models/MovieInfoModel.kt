/*
 * Fills a movie metadata model from JSON, reusing the given instance when one is passed and taking
 * the id from the caller rather than from the JSON. Every field is reassigned, so absent keys
 * leave nulls. imdb_url and trailer pass through withHTTPS only when present.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.withHTTPS
import org.json.JSONObject

/**
 * Movie metadata.
 */
open class MovieInfoModel : BaseModel {
    override var id: String = ""
    var cast: String? = null
    var country: String? = null
    var director: String? = null
    var duration: String? = null
    var imdbUrl: String? = null
    var originalTitle: String? = null
    var rating: String? = null
    var sinopsis: String? = null
    var trailer: String? = null
    var year: String? = null
    var genres: ArrayList<String>? = null
    var distributor: String? = null

    companion object {
        fun parse(json: JSONObject, id: String, model: MovieInfoModel? = null): MovieInfoModel {
            val m = model ?: MovieInfoModel()
            m.id = id
            m.cast = string(json, "cast")
            m.country = string(json, "country")
            m.director = string(json, "director")
            m.duration = string(json, "duration")
            m.imdbUrl = string(json, "imdb_url")?.let { withHTTPS(it) }
            m.rating = string(json, "rating")
            m.sinopsis = string(json, "sinopsis")
            m.originalTitle = string(json, "original_title")
            m.trailer = string(json, "trailer")?.let { withHTTPS(it) }
            m.year = string(json, "year")
            m.distributor = string(json, "distributor")

            // Reads the singular genre key and keeps only String entries, so ["Drama", 5] yields
            // [Drama]. When the array is absent, genres becomes null rather than an empty list.
            m.genres = array(json, "genre")
                ?.let { arr ->
                    (0 until arr.length()).mapNotNullTo(ArrayList()) { i -> arr.get(i) as? String }
                }
            return m
        }
    }
}
