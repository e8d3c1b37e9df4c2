/*
 * Parses one history entry into an IEHistoryModel and overwrites all four text fields, so a reused
 * model gets null for each key the JSON lacks.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject
import java.util.UUID

open class IEHistoryModel : BaseModel {
    open override var id: String = ""
    var action: String? = null
    var cinema: String? = null
    var date: String? = null
    var points: String? = null

    companion object {
        public fun parse(json: JSONObject, model: IEHistoryModel? = null): IEHistoryModel {

            return (model ?: IEHistoryModel()).apply {
                // The id is a fresh random UUID on every parse, so parsing the same entry twice
                // gives two different ids.
                this.id = UUID.randomUUID().toString()

                this.action = json.string("action")

                this.cinema = json.string("cinema")

                this.date = json.string("date")

                this.points = json.string("points")
            }
        }
    }
}
