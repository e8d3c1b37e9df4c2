/*
 * Maps an area JSON object onto AreaModel, filling a caller-supplied instance in place or else a
 * new one.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject

class AreaModel : BaseModel {
    override var id: String = ""
    var name: String? = null
    var stateId: String? = null

    companion object {
        fun parse(json: JSONObject, model: AreaModel? = null): AreaModel {
            val retModel = model ?: AreaModel()
            // The id comes from stringValue, so it is never null, while name and stateId may be
            // null.
            retModel.id = json.stringValue("id")
            retModel.name = json.string("name")
            retModel.stateId = json.string("state_id")
            return retModel
        }
    }
}
