// Stand-in for a class of kotlinx.serialization's JSON format (not on the class path) (writes a JSON string), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package jsonwriter

object StringQuoting {
    /** Appends [value] to [out] as a quoted JSON string, escaping quotes, backslashes and control characters. */
    @JvmStatic
    fun printQuoted(value: String, out: StringBuilder) {
        out.append('"')
        for (c in value) {
            when {
                c == '"' -> out.append("\\\"")
                c == '\\' -> out.append("\\\\")
                c == '\n' -> out.append("\\n")
                c == '\r' -> out.append("\\r")
                c == '\t' -> out.append("\\t")
                c == '\b' -> out.append("\\b")
                c == '\u000C' -> out.append("\\f")
                c < ' ' -> out.append(String.format("\\u%04x", c.code))
                else -> out.append(c)
            }
        }
        out.append('"')
    }
}
