// Stand-in for the YouTube player library's player options, under the name the minified code imports
// (the library is not served; the player is not rebuilt, see YouTubePlayerView): the built parameters.
package options

import org.json.JSONObject

class PlayerOptions(val json: JSONObject, val mask: Int)
