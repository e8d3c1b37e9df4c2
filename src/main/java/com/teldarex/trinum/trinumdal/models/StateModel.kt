/*
 * Builds a state record from a JSON object, filling either a caller-supplied StateModel or a new
 * one. The "areas" array is turned into AreaModel entries through AreaModel.parse.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONException
import org.json.JSONObject

open class StateModel : BaseModel {
    override var id: String = ""
    var name: String? = null
    var shortName: String? = null
    var areas: ArrayList<AreaModel>? = null


    companion object {
        @Throws(JSONException::class)
        fun parse(json: JSONObject, model: StateModel? = null): StateModel {
            // Passing an existing model overwrites its fields in place, so other holders of that
            // reference see the new values.
            val retorno = model ?: StateModel()

            retorno.id = json.stringValue("id")
            retorno.name = json.string("name")
            retorno.shortName = json.string("short_name")
            // When the helper yields no array, areas becomes null. Entries that are not JSON
            // objects, or that AreaModel.parse returns null for, are skipped.
            retorno.areas = json.array("areas")?.let { array ->
                val areas = ArrayList<AreaModel>()
                for (i in array.indices) {
                    (array.get(i) as? JSONObject)?.let {
                        areas += AreaModel.parse(it) ?: return@let
                    }
                }
                return@let areas
            }

            return retorno
        }
    }
}
