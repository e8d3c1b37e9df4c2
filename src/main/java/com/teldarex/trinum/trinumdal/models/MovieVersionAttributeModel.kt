/*
 * Parses a block of version attributes made of two optional labels and two lists of attribute
 * keys, each key resolved through MovieAttributeModel.getWithKey. Both lists are rebuilt from
 * scratch on every call.
 */
package com.teldarex.trinum.trinumdal.models

import app.jalrinia.DrawHelpers
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject
import java.util.UUID

class MovieVersionAttributeModel : BaseModel {
    override var id: String = ""
    var primaryLabel: String? = null
    var secondaryLabel: String? = null
    var primary: ArrayList<MovieAttributeModel>? = null
    var secondary: ArrayList<MovieAttributeModel>? = null

    companion object{
        fun parse(json: JSONObject, model: MovieVersionAttributeModel? = null): MovieVersionAttributeModel {
            val attributes = model ?: MovieVersionAttributeModel()
            // The id never comes from the JSON; each parse, even into a reused model, assigns a
            // fresh random UUID.
            attributes.id = UUID.randomUUID().toString()
            attributes.primaryLabel = string(json,"primary_label")
            attributes.secondaryLabel = string(json,"secondary_label")
            // Starts as an empty list rather than null, so a missing primary key gives an empty
            // list; entries that are not strings are skipped, and secondary below follows the same
            // rule.
            attributes.primary = arrayListOf()
            array(json,"primary")?.let { primaryArray ->
                for (a in DrawHelpers.iterateIndices(primaryArray, 0))
                    (primaryArray[a] as? String)?.let {
                        attributes.primary?.add(MovieAttributeModel.getWithKey(it))
                    }
            }

            attributes.secondary = arrayListOf()
            array(json,"secondary")?.let { secondaryArray ->
                for (a in DrawHelpers.iterateIndices(secondaryArray, 0))
                    (secondaryArray[a] as? String)?.let {
                        attributes.secondary?.add(MovieAttributeModel.getWithKey(it))
                    }
            }

            return attributes
        }
    }
}
