/*
 * Parses a catalog from JSON, copying its id, name, image and icon and turning the "items" array
 * into item models, filling either a fresh instance or one passed in.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject

class CandyBarCatalogModel: BaseModel {

    override var id: String = ""
    var name : String? = null
    var image : String? = null
    var icon : String? = null
    var item : ArrayList<CandyBarItemModel>? = null

    companion object {

        /**
         * A passed-in obj is overwritten in place and returned.
         */
        fun parse(json: JSONObject, obj: CandyBarCatalogModel? = null): CandyBarCatalogModel {
            val model = obj ?: CandyBarCatalogModel() // Warning necesita el constructor vacio

            model.id = json.stringValue("id")
            model.name = json.string("name")
            model.image = json.string("image")
            model.icon = json.string("icon")
            // A missing "items" array leaves item null, not empty.
            model.item = json.array("items")?.let { items ->
                val newList = ArrayList<CandyBarItemModel>()
                for(i in 0 until items.length()) {
                    // Non-object entries, and objects that CandyBarItemModel.parse returns null
                    // for, are dropped: [object, 5, object] gives at most two items.
                    val newItem = items.get(i) as? JSONObject
                    if(newItem != null) {
                        CandyBarItemModel.parse(newItem)?.let { newList.add(it) }
                    }
                }
                return@let newList
            }

            return model
        }

    }

}
