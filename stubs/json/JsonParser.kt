// Stand-in for a JOSE library's JSON reader, under the name the app's code names (the library is not on the
// class path). Only what app.notifications.NotificationParams uses; org.json does the parsing.
package json

import java.text.ParseException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonParser {
    /** The JSON object in [text] as a map, nested objects and arrays as maps and lists; [limit] -1 is no size limit. */
    @JvmStatic
    fun parse(limit: Int, text: String): Map<String, Any?> {
        if (limit >= 0 && text.length > limit) throw ParseException("The JSON is longer than $limit", limit)
        return try {
            toMap(JSONObject(text))
        } catch (e: JSONException) {
            throw ParseException("Invalid JSON: ${e.message}", 0)
        }
    }

    private fun toMap(json: JSONObject): Map<String, Any?> = json.keys().asSequence().associateWith { plain(json.opt(it)) }

    private fun plain(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> toMap(value)
        is JSONArray -> (0 until value.length()).map { plain(value.opt(it)) }
        else -> value
    }
}
