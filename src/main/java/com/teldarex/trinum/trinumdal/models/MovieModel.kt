/*
 * Turns one movie JSON object into a MovieModel, either filling a new instance or overwriting the
 * one passed in. Scalar keys are read through the JSON helper functions, and every image and page
 * link goes through withHTTPS. Nested objects and arrays are handed to the parse or lookup
 * functions of MovieInfoModel, MovieVersionModel, MovieRibbonModel, MovieAttributeModel and
 * MovieColorsByStyleModel. Array and map entries of the wrong JSON type are dropped instead of
 * failing the whole parse.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.boolean
import com.teldarex.trinum.trinumdal.utils.double
import com.teldarex.trinum.trinumdal.utils.int
import com.teldarex.trinum.trinumdal.utils.intValue
import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import com.teldarex.trinum.trinumdal.utils.withHTTPS
import org.json.JSONException
import org.json.JSONObject

open class MovieModel : BaseModel {

    override var id: String = ""
    var title: String? = null
    var url: String? = null
    var releaseDate: String? = null
    var cover: String? = null
    var posterSmall: String? = null
    var posterMedium: String? = null
    var posterBig: String? = null
    var posterGif: String? = null
    var posterMP4: String? = null
    var featuredBg: String? = null
    var posterFeatured: String? = null
    var score: Double? = null
    var featured: Boolean? = null
    var spotlight: Boolean? = null
    var popularity: Int? = null
    var featuredText: String? = null
    var labelVersion: String? = null
    var displayTitle: Boolean? = null
    var info: MovieInfoModel? = null
    var favorited: Boolean? = null
    var position: Int? = null
    var seen: Boolean? = null
    var versions: ArrayList<MovieVersionModel>? = null
    var ribbons: ArrayList<MovieRibbonModel>? = null
    var attributes: ArrayList<MovieAttributeModel>? = null
    var types: ArrayList<MovieAttributeModel>? = null
    /**
     * Keyed by the key names found under the JSON "colors" object. Unlike the other collections it
     * is never null and falls back to an empty map.
     */
    var colors : Map<String,MovieColorsByStyleModel> = mapOf()

companion object {
        @Throws(JSONException::class)
        fun parse(json:JSONObject, model: MovieModel? = null) : MovieModel {
            val obj = model ?: MovieModel()
            obj.id = json.stringValue("id")
            obj.title = json.string("name")
            obj.score = json.double("score")
            // withHTTPS sits behind a safe call, so a null from the helper stays null instead of
            // being converted.
            obj.cover = json.string("cover")?.withHTTPS()
            obj.posterSmall = json.string("poster_small")?.withHTTPS()
            obj.posterMedium = json.string("poster_medium")?.withHTTPS()
            obj.posterBig = json.string("poster_big")?.withHTTPS()
            obj.posterGif = json.string("poster_gif")?.withHTTPS()
            obj.posterMP4 = json.string("poster_mp4")?.withHTTPS()
            obj.featuredBg = json.string("featured_bg")?.withHTTPS()
            obj.posterFeatured = json.string("poster_featured")?.withHTTPS()
            obj.url = json.string("url")?.withHTTPS()
            obj.featured = json.boolean("featured")
            obj.featuredText = json.string("featured_text")
            obj.displayTitle = json.boolean("display_title")
            obj.spotlight = json.boolean("spotlight")
            // The JSON key "label" fills labelVersion, just as "name" fills title above.
            obj.labelVersion = json.string("label")
            obj.favorited = json.boolean("favorited")
            obj.popularity = json.int("popularity")
            obj.releaseDate = json.string("release_date")
            obj.seen = json.boolean("seen")
            obj.position = json.intValue("position")
            // The current info instance is passed along with this movie's id. If "info" is absent,
            // the field becomes null.
            obj.info = json.obj("info")?.let { MovieInfoModel.parse(it, json.stringValue("id"), obj.info) }
            // Entries of an unexpected type are skipped
            obj.attributes = json.array("attributes")?.let { jsonArray ->
                (0 until jsonArray.length()).mapNotNullTo(ArrayList()) { index ->
                    (jsonArray.get(index) as? String)?.let { MovieAttributeModel.getWithKey(it) }
                }
            }
            // Only JSONObject entries are parsed. For example, [{...}, "x", {...}] yields two
            // versions.
            obj.versions = json.array("versions")?.let { jsonArray ->
                (0 until jsonArray.length()).mapNotNullTo(ArrayList()) { index ->
                    (jsonArray.get(index) as? JSONObject)?.let { MovieVersionModel.parse(it) }
                }
            }
            // MovieRibbonModel.parse gives each ribbon a fresh random id, so ribbon ids differ
            // between two parses of the same JSON.
            obj.ribbons = json.array("ribbons")?.let { jsonArray ->
                (0 until jsonArray.length()).mapNotNullTo(ArrayList()) { index ->
                    (jsonArray.get(index) as? JSONObject)?.let { MovieRibbonModel.parse(it) }
                }
            }
            // The JSON key is "type", and its strings go through the same lookup as attributes, so
            // types also holds MovieAttributeModel values. Lookups that return null are dropped.
            obj.types = json.array("type")?.let { jsonArray ->
                (0 until jsonArray.length()).mapNotNullTo(ArrayList()) { index ->
                    (jsonArray.get(index) as? String)?.let { MovieAttributeModel.getWithKey(it) }
                }
            }
            // A key is skipped when obj(key) returns null for it. For example,
            // {"dark":{...},"x":1} can give a one-entry map under "dark".
            obj.colors = json.obj("colors")?.let { jsonColors->
                jsonColors.keys().asSequence().mapNotNull { key ->
                    jsonColors.obj(key)?.let { Pair(key, MovieColorsByStyleModel.parse(it)) }
                }.toMap()
            } ?: mapOf()
            return obj
        }
    }
}
