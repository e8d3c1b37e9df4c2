/*
 * Holds one cinema and builds or refreshes it from a JSON object. parse writes every field of
 * either a new CinemaModel or the older instance it is given, so a caller can update an object it
 * already holds. The nested info, state and area parsers get their previous instances in the same
 * way, while the four lists are rebuilt on every call. When a nested object or array is absent,
 * its field becomes null.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.boolean_
import com.teldarex.trinum.trinumdal.utils.double_
import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject

open class CinemaModel : BaseModel {

    override var id: String = ""

    var name: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    /**
     * platinum and market are the only non-null flags; parse keeps their current value when the
     * JSON has no usable boolean, so a fresh model stays false.
     */
    var platinum: Boolean = false
    var market: Boolean = false
    var favorited: Boolean? = null
    var includeQr: Boolean? = null
    var candybar: Boolean? = null
    var status: String? = null
    var info: CinemaInfoModel? = null
    var area: AreaModel? = null
    var state: StateModel? = null
    var attributes: ArrayList<CinemaAttributeModel>? = null
    var showtimes: ArrayList<MovieShowtimeModel>? = null
    var movies: ArrayList<MovieModel>? = null
    var alt_cinemas: ArrayList<CinemaAltModel>? = null

    companion object {
        fun parse(json: JSONObject, oldObject: CinemaModel? = null): CinemaModel {
            // With oldObject given, fields are mutated in place and the same instance is returned,
            // so other holders of that reference see the update.
            val result = oldObject ?: CinemaModel()
            result.id = stringValue(json, "id")
            result.name = stringValue(json, "name")
            result.latitude = json.double_("lat")
            result.longitude = json.double_("lng")
            result.platinum = json.boolean_("platinum") ?: result.platinum
            result.market = json.boolean_("market") ?: result.market
            result.favorited = json.boolean_("user_fav")
            result.includeQr = json.boolean_("includeQr")
            result.candybar = json.boolean_("candybar")
            result.status = json.string("status")
            result.info = json.obj("info")?.let {
                // The cinema's own id is passed down together with the previous info instance,
                // which lets CinemaInfoModel.parse update it rather than start over.
                CinemaInfoModel.parse(it, stringValue(json, "id"), result.info)
            }
            result.state = json.obj("state")?.let {
                StateModel.parse(it, result.state)
            }
            result.area = json.obj("area")?.let {
                AreaModel.parse(it, result.area)
            }
            // Each string entry is looked up by key; null entries and keys with no match are
            // skipped, so ["x", null] with no match for "x" yields an empty list, not null.
            result.attributes = json.array("attributes")?.let {
                ArrayList<CinemaAttributeModel>().also { list ->
                    passTroughArrayString(it) { string ->
                        string?.let {
                            CinemaAttributeModel.getWithKey(it)?.let { attr ->
                                list.add(attr)
                            }
                        }
                    }
                }
            }
            // Showtimes come from the "sessions" key, not "showtimes".
            result.showtimes = json.array("sessions")?.let {
                ArrayList<MovieShowtimeModel>().also { list ->
                    passTroughArrayJSONObject(it) { jsonObject ->
                        jsonObject?.let {
                            // Null elements and elements for which MovieShowtimeModel.parse
                            // returns null are dropped without error; the same rule applies to
                            // alt_cinemas and movies below.
                            MovieShowtimeModel.parse(it)?.let { model ->
                                list.add(model)
                            }
                        }
                    }
                }
            }
            result.alt_cinemas = json.array("alt_cinemas")?.let {
                ArrayList<CinemaAltModel>().also { list ->
                    passTroughArrayJSONObject(it) { jsonObject ->
                        jsonObject?.let {
                            CinemaAltModel.parse(it)?.let { model ->
                                list.add(model)
                            }
                        }
                    }
                }
            }
            result.movies = json.array("movies")?.let {
                ArrayList<MovieModel>().also { list ->
                    passTroughArrayJSONObject(it) { jsonObject ->
                        jsonObject?.let {
                            MovieModel.parse(it)?.let { model ->
                                list.add(model)
                            }
                        }
                    }
                }
            }
            return result
        }

    }

}
