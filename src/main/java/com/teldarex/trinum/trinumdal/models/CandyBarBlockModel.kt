/*
 * Turns a block JSON object into an immutable id and name pair, using an empty id when none is
 * read.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

class CandyBarBlockModel(val id: String, val name: String?) {
    companion object
    {
        fun parse(json: JSONObject): CandyBarBlockModel
        {
            return CandyBarBlockModel(json.string("id") ?: "", json.string("name"))
        }
    }
}
