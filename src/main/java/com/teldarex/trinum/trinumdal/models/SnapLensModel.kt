/*
 * Turns one lens entry of the snap settings into a SnapLensModel. It returns null unless both
 * groupId and lensId are present, which lets callers drop incomplete lenses.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

class SnapLensModel(
    val groupId: String,
    val lensId: String,
    val slug: String?,
    val defaultCamera: String?
) {

    companion object {
        fun parse(jsonObject: JSONObject): SnapLensModel? {
            val groupId = jsonObject.string("groupId") ?: return null
            val lensId = jsonObject.string("lensId") ?: return null
            // defaultCamera, like slug, comes through as null when absent.
            return SnapLensModel(groupId, lensId, jsonObject.string("slug"), jsonObject.string("defaultCamera"))
        }
    }
}
