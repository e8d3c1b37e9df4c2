/*
 * Turns one movie version JSON object into a MovieVersionModel, filling scalar fields directly and
 * building three child lists. Type keys are resolved via MovieAttributeModel.getWithKey, attribute
 * blocks are parsed by MovieVersionAttributeModel.parse, and sessions are parsed by
 * MovieShowtimeModel.parse. Nested models are always created new, never reused from the passed-in
 * model.
 */
package com.teldarex.trinum.trinumdal.models

import app.jalrinia.DrawHelpers
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.boolean_
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject

class MovieVersionModel : BaseModel {
    override var id: String = ""
    var label: String? = null
    var language: String? = null
    var types: ArrayList<MovieAttributeModel>? = null
    var attributes: ArrayList<MovieVersionAttributeModel>? = null
    var showtimes: ArrayList<MovieShowtimeModel>? = null
    var inFavoriteCine: Boolean? = null

    companion object{
        fun parse(json: JSONObject, model: MovieVersionModel? = null): MovieVersionModel {
            val version = model ?: MovieVersionModel()
            version.id = stringValue(json,"id")
            version.label = string(json,"label")
            version.inFavoriteCine = boolean_(json,"user_fav")
            // Falls back to the literal text language when the key yields null, so this field is
            // never null after parsing.
            version.language = string(json,"language") ?: "language"
            // A missing type array leaves types null; non-string entries are skipped.
            version.types = array(json,"type")?.let { typesArray ->
                val list = arrayListOf<MovieAttributeModel>()
                for (a in DrawHelpers.iterateIndices(typesArray, 0))
                    (typesArray[a] as? String)?.let {
                        MovieAttributeModel.getWithKey(it)?.let { it1 ->
                            list.add(it1)
                        }
                    }
                list
            }

            // Only JSONObject entries are parsed; any other element type in the array is ignored.
            version.attributes = array(json,"attributes")?.let { attributesArray ->
                val list = arrayListOf<MovieVersionAttributeModel>()
                for (a in DrawHelpers.iterateIndices(attributesArray, 0))
                    (attributesArray[a] as? JSONObject)?.let {
                        list.add(MovieVersionAttributeModel.parse(it))
                    }
                list
            }

            // Showtimes are read from the sessions key; a missing array leaves the list null.
            version.showtimes = array(json,"sessions")?.let { sessionsArray ->
                val list = arrayListOf<MovieShowtimeModel>()
                for (a in DrawHelpers.iterateIndices(sessionsArray, 0))
                    (sessionsArray[a] as? JSONObject)?.let {
                        list.add(MovieShowtimeModel.parse(it))
                    }
                list
            }

            return version
        }
    }
}
