/*
 * Fills a SplashModel from an optional JSON object, either a new instance or one passed in. Image
 * URLs pass through withHTTPS, while the deep link, url, timer and dead-end flag are copied as
 * read.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.boolValue
import com.teldarex.trinum.trinumdal.utils.intValue
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.withHTTPS
import org.json.JSONObject

open class SplashModel : BaseModel {

    override var id: String = ""
    var urlImage: String?= null
    var urlVertical: String?= null
    var urlHorizontal: String?= null
    var urlGif: String?= null
    var deepLink: String? = null
    var url: String? = null
    var timer: Int = 0
    var deadEnd: Boolean = false

    companion object {

        fun parse(jsonObject: JSONObject?, model: SplashModel? = null): SplashModel {
            val result = model?: SplashModel()

            // The id is set to "1" even when jsonObject is null, so a null input returns the model
            // with that id and its other fields unchanged.
            result.id = "1"

            // With a JSON object, every field is reassigned, so a reused model drops old image and
            // link values whose keys are now missing.
            if (jsonObject != null) {
                result.urlImage = jsonObject.string("url_image")?.let {
                    withHTTPS(it)
                }
                result.urlVertical = jsonObject.string("image_v")?.let {
                    withHTTPS(it)
                }
                result.urlHorizontal = jsonObject.string("image_h")?.let {
                    withHTTPS(it)
                }
                result.urlGif = jsonObject.string("image_gif")?.let {
                    withHTTPS(it)
                }
                result.deepLink = jsonObject.string("deep_link")
                result.url = jsonObject.string("url")
                // timer and deadEnd go through the non-null readers intValue and boolValue, so
                // unlike the strings they never become null.
                result.timer = jsonObject.intValue("timer")
                result.deadEnd = jsonObject.boolValue("deadend")
            }

            return result
        }
    }
}
