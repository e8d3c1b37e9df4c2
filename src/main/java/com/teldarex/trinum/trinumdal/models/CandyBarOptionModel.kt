/*
 * Builds a candy bar option from JSON: id, name and price are copied, then the "subConfigs" array
 * becomes a list of parsed config models, stored in a supplied instance or a new one.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.double_
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject

open class CandyBarOptionModel : BaseModel {
    override var id: String = ""
    var name: String? = null
    var price: Double? = null
    var subConfigs: List<CandyBarConfigModel>? = null

    companion object {
        fun parse(json: JSONObject, model: CandyBarOptionModel? = null): CandyBarOptionModel {
            // A supplied model is overwritten in place and returned, so an instance of a subclass
            // of this open class can be filled.
            val model = model ?: CandyBarOptionModel()
            model.id = json.stringValue("id")
            model.name = json.string("name")
            model.price = json.double_("price")

            val configs = json.array("subConfigs")
            // A missing array leaves subConfigs null, not empty; of three entries with one
            // non-object, at most two configs are kept.
            model.subConfigs = configs?.let { configs ->
                mutableListOf<CandyBarConfigModel>().apply {
                    for (index in 0 until configs.length()) {
                        // Entries that are not JSON objects are skipped
                        (configs.get(index) as? JSONObject)?.let { configJSON ->
                            val config = CandyBarConfigModel.parse(configJSON, null)
                            // A null result from the config parser is not added.
                            config?.let { add(it) }
                        }
                    }
                }
            }

            return model
        }
    }
}
