/*
 * Resolves cinema attributes by key, preferring those in SettingsManager's loaded settings and
 * otherwise building a bare model holding only the key; parse adds the display name from JSON.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

open class CinemaAttributeModel : BaseModel {
    override var id: String = ""
    var displayName: String? = null

    companion object {
        fun getWithKey(key: String): CinemaAttributeModel {
            // Prefer the attribute defined in the loaded settings
            SettingsManager.settings?.cinemaAttributes?.let { attributes ->
                attributes.filter {
                    it.id == key
                }.singleOrNull()?.let {
                    // This return leaves getWithKey, not just the lambda; with no match or
                    // duplicate ids, singleOrNull gives null and a new model is built.
                    return it
                }
            }

            return initWihKey(key)
        }

        fun initWihKey(key: String, model: CinemaAttributeModel? = null): CinemaAttributeModel {
            val model = model ?: CinemaAttributeModel()
            model.id = key
            return model
        }

        fun parse(key: String, json: JSONObject, model: CinemaAttributeModel? = null): CinemaAttributeModel {
            var model = initWihKey(key, model)
            model.id = key
            model.displayName = json.string("display_name")
            return model
        }
    }
}
