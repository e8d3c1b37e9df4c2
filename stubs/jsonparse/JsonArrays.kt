// Stand-in for a class of the card payment SDK's models (the SDK is not rebuilt) (JSON helpers), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package jsonparse

object JsonArrays {
    /** The strings of [array]; none when it is null. */
    @JvmStatic
    fun toStringList(array: org.json.JSONArray?): List<String> =
        if (array == null) emptyList() else (0 until array.length()).map { array.getString(it) }
}
