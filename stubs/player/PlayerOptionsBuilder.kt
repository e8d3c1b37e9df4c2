// Stand-in for the YouTube player library's options builder, under the name the minified code imports
// (the library is not served; the player is not rebuilt, see YouTubePlayerView): it collects the
// player parameters into a JSON object.
package player

import android.content.Context
import org.json.JSONObject

class PlayerOptionsBuilder(context: Context) {
    val json: Any? = JSONObject()

    fun addInt(value: Int, name: String) {
        (json as JSONObject).put(name, value)
    }
}
