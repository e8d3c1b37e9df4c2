/*
 * Describes a movie attribute badge that is either taken from the cached settings or parsed from
 * JSON, with a fixed sort priority chosen from its key. getWithKey returns the matching settings
 * instance, or else a bare model carrying only the id. parse fills an existing or new model in
 * place.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.utils.boolean_
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.withHTTPS
import org.json.JSONObject
import java.util.Locale

/**
 * Property bag for a movie attribute badge (premiere / 4D / cinemom …).
 */
open class MovieAttributeModel : BaseModel {
    override var id: String = ""
    var displayName: String? = null
    var version: Boolean? = null
    var filter: Boolean? = null
    var iconUrl: String? = null
    var priority: Int? = null

    companion object {
        /**
         * Matching is exact and case-sensitive on id, unlike the lowercased key that parse uses
         * for priority. The fallback model is not stored anywhere.
         */
        fun getWithKey(key: String): MovieAttributeModel {
            val existing = SettingsManager.getSettings()
                ?.movieAttributes
                ?.firstOrNull { it.id == key }
            return existing ?: initWihKey(key)
        }

        /**
         * Reuses the passed model when one is given, so parse can refresh an existing instance
         * instead of creating a new one.
         */
        fun initWihKey(key: String, model: MovieAttributeModel? = null): MovieAttributeModel {
            val m = model ?: MovieAttributeModel()
            m.id = key
            return m
        }

        /**
         * Every field is reassigned, so keys missing from json reset earlier values to null. The
         * priority switch lowercases the key first, so "V4D" gets 2 and an unlisted key such as
         * "imax" gets 15.
         */
        fun parse(key: String, json: JSONObject, model: MovieAttributeModel? = null): MovieAttributeModel {
            val m = initWihKey(key, model)
            m.id = key
            m.displayName = string(json, "display_name")
            m.version = boolean_(json, "version")
            m.filter = boolean_(json, "filter")
            m.iconUrl = string(json, "icon")?.let { withHTTPS(it) }

            // Lower value sorts first: CX=1 … Premiere=11, Art=13, languages=14, others=15.
            m.priority = when (key.lowercase(Locale.getDefault())) {
                "premiere" -> 11
                "premium" -> 9
                "presale" -> 10
                "lang_cs", "lang_de", "lang_en", "lang_es", "lang_fr",
                "lang_is", "lang_ja", "lang_ko", "lang_ro" -> 14
                "cx" -> 1
                "art" -> 13
                "v3d" -> 3
                "v4d" -> 2
                "jumbo" -> 6
                "macro" -> 5
                "dolby_atmos" -> 4
                "cinemom" -> 7
                "platinum" -> 8
                else -> 15
            }
            return m
        }
    }
}
