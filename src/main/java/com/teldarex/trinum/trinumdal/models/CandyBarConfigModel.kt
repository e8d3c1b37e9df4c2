/*
 * Reads a candy bar configuration: its id, its name, its min and max integers, and its list of
 * options, each parsed by CandyBarOptionModel.parse. A supplied model is refilled in place, with
 * every field overwritten.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.int_
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject

class CandyBarConfigModel : BaseModel {
    override var id: String = ""
    var name: String? = null
    var min: Int? = null
    var max: Int? = null
    var options: ArrayList<CandyBarOptionModel>? = null

    companion object {
        fun parse(json: JSONObject, model: CandyBarConfigModel? = null): CandyBarConfigModel {
            val retModel = model ?: CandyBarConfigModel()
            retModel.id = json.stringValue("id")
            retModel.name = json.string("name")
            // min and max are nullable and stored as read; parse does not check them against each
            // other or against the number of options.
            retModel.min = json.int_("min")
            retModel.max = json.int_("max")

            // A refilled model gets a fresh options list, or null when there is no options array,
            // so earlier options never carry over.
            retModel.options = json.array("options")?.let { jsonArrayOptions ->
                arrayListOf<CandyBarOptionModel>().apply {
                    for (i in 0 until jsonArrayOptions.length()) {
                        jsonArrayOptions.get(i) ?.let {jsonObject ->
                            jsonObject as? JSONObject
                        }?.let { jsonObjectOption ->
                            this.add(CandyBarOptionModel.parse(jsonObjectOption))
                        }
                    }
                }
            }
            return retModel
        }
    }
}
