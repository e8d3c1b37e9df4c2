/*
 * Parses a candy bar item, including its block numbers and nested CandyBarConfigModel entries,
 * into a model that can be refilled in place. Scalar fields come from the JSON helpers, while the
 * blocks and configs arrays are filtered by runtime type before they are stored.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.double_
import com.teldarex.trinum.trinumdal.utils.long_
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject

class CandyBarItemModel : BaseModel {
    override var id: String = ""
    var name: String? = null
    var image: String? = null
    var thumb: String? = null
    var type: Long? = null
    var description: String? = null
    var blocks: List<Int>? = null
    var price: Double? = null
    var configs: ArrayList<CandyBarConfigModel>? = null
    var comments: String? = null

    companion object {
        fun parse(json: JSONObject, model: CandyBarItemModel? = null): CandyBarItemModel {
            val retModel = model ?: CandyBarItemModel()
            retModel.id = json.stringValue("id")
            retModel.name = json.string("name")
            retModel.image = json.string("image")
            retModel.thumb = json.string("thumb")
            retModel.type = json.long_("type")
            // Only entries that are Int at runtime survive. org.json yields Integer for whole
            // numbers in int range, so [1, 2.5, "3"] gives [1], and a value beyond int range,
            // parsed as Long, is dropped. toList then stores a List copy.
            retModel.blocks = json.array("blocks")?.let { jsonArray ->
                arrayListOf<Int>().apply {
                    for (i in 0 until jsonArray.length()) {
                        (jsonArray[i] as? Int)?.let {
                            this.add(it)
                        }
                    }
                }
            }?.toList()
            retModel.description = json.string("description")
            retModel.price = json.double_("price")
            retModel.comments = json.string("comments")

            // configs is rebuilt on every parse and is null when there is no configs array.
            // Entries that are not JSON objects are skipped.
            retModel.configs = json.array("configs")?.let { jsonArrayConfigs ->
                arrayListOf<CandyBarConfigModel>().apply {
                    for (i in 0 until jsonArrayConfigs.length()) {
                        jsonArrayConfigs.get(i) ?.let {jsonObject ->
                            jsonObject as? JSONObject
                        }?.let { jsonObjectConfig ->
                            this.add(CandyBarConfigModel.parse(jsonObjectConfig))
                        }
                    }
                }
            }

            return retModel
        }
    }
}
