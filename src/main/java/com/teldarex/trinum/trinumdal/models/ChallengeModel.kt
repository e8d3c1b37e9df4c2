/*
 * Turns a JSON challenge object into a ChallengeModel with nested image, progress and colour
 * models. The companion parse reads each top-level key through the JSONObject helper extensions.
 * It builds a nested model only when the matching sub-object is present, and leaves that field
 * null otherwise. All fields are mutable vars that default to null, except id, which defaults to
 * an empty string.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.boolean_
import com.teldarex.trinum.trinumdal.utils.int_
import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

data class ChallengeModel(
    var id: String = "",
    var type: String? = null,
    var name: String? = null,
    var image: ChallengeImageModel? = null,
    var descriptionShort: String? = null,
    var description: String? = null,
    var active: Boolean? = null,
    var progress: ChallengeProgressModel? = null,
    var expiry: String? = null,
    var bgColor: ChallengeBgColorModel? = null,
    var completionText: String? = null,
    var titleColor: ChallengeTitleColorModel? = null
) {
    companion object {
        fun parse(json: JSONObject): ChallengeModel {
            // The id is read as an integer and kept as text, so 42 becomes "42"; when the helper
            // gives null, the safe call and orEmpty yield "".
            val id = json.int_("id")?.toString().orEmpty()

            return ChallengeModel(
                id = id,
                type = json.string("type"),
                name = json.string("name"),
                image = json.obj("image")?.let {
                    // Built only when "image" is present; each of its three strings can still be
                    // null on its own.
                    ChallengeImageModel(
                        traditional = it.string("traditional"),
                        market = it.string("market"),
                        platinum = it.string("platinum")
                    )
                },
                descriptionShort = json.string("description_short"),
                description = json.string("description"),
                active = json.boolean_("active"),
                progress = json.obj("progress")?.let {
                    // Current and target are read separately, so one can be present while the
                    // other is null.
                    ChallengeProgressModel(
                        current = it.int_("current"),
                        target = it.int_("target")
                    )
                },
                expiry = json.string("expiry"),
                bgColor = json.obj("bg_color")?.let {
                    ChallengeBgColorModel(
                        traditional = it.string("traditional")
                    )
                },
                completionText = json.string("completion_text"),
                titleColor = json.obj("title_color")?.let {
                    ChallengeTitleColorModel(
                        traditional = it.string("traditional")
                    )
                }
            )
        }
    }
}
