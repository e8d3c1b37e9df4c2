/*
 * Parses code JSON into an IECodeModel, either a new one or the passed model, which parse changes
 * in place and returns. Reusing a model merges the data: id and messages are always reset, while
 * name, passes, points and history keep their old values when the JSON lacks them.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject

public open class IECodeModel :BaseModel {
     open override var id: String = ""
     var name: String? = null
     var passes: String? = null
     var points: String? = null
    var pointsDetail: java.util.ArrayList<IEPointModel>? = null
     var history: java.util.ArrayList<IEHistoryModel>? = null
     var messages: java.util.ArrayList<String> = arrayListOf()
    companion object{
        public  fun parse(json: JSONObject, model: IECodeModel? = null ): IECodeModel {

            return (model ?: IECodeModel()).apply {
                this.id = json.stringValue("iecode")

                // Only overwrite fields that are present in the JSON
                json.string("name")?.let { this.name = it }
                json.string("passes")?.let { this.passes = it }
                json.string("points")?.let { this.points = it }

                // history is replaced as a whole when the array exists, and non-object entries are
                // dropped. An absent array leaves the previous history, or null on a new model.
                json.array("history")?.let { array->
                    this.history = array.iterateIndices().map {
                        (array[it] as? JSONObject)?.run {
                            IEHistoryModel.parse(this)
                        }
                    }.filterNotNullTo(java.util.ArrayList())
                }

                // The list is cleared in place, so an absent messages array leaves it empty and
                // any holder of this list sees the change. Non-string entries are skipped.
                this.messages.clear()
                json.array("messages")?.let { array->
                    array.iterateIndices().mapNotNull {
                        (array[it] as? String)?.run {
                            this
                        }
                    }.forEach {
                        this.messages.add(it)
                    }
                }

            }
        }
    }



}
