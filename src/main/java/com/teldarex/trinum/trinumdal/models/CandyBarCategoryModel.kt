/*
 * Parses a candy bar category into an immutable model whose items are parsed one by one with
 * CandyBarItemModel.parse; a new instance is built on every call.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject

class CandyBarCategoryModel(override var id: String, val name: String?, val icon: String?, val iconSelected: String?, val color: String?, val items: List<CandyBarItemModel>?) : BaseModel{


    companion object {
        fun parse(json: JSONObject): CandyBarCategoryModel {
            val id = json.stringValue("id")
            val name = json.string("name")
            val icon = json.string("icon")
            val iconSelected = json.string("icon_selected")
            val color = json.string("color")
            // items stays null when there is no items array. Within the array, only entries that
            // are JSON objects become items, so a JSON null or a number is dropped while the
            // others keep their order.
            val items = json.array("items")?.let { jsonArray->
                arrayListOf<CandyBarItemModel>().apply {
                    for (i in 0 until jsonArray.length()) {
                        val retModel = jsonArray[i]
                        (retModel as? JSONObject)?.let { jsonObject ->
                            this.add(CandyBarItemModel.parse(jsonObject))
                        }
                    }
                }
            }
            return CandyBarCategoryModel(id, name, icon, iconSelected, color, items)
        }
    }
}
