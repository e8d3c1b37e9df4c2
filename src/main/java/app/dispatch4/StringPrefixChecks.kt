package app.dispatch4

/**
 * Prefix, blank, repeat and id checks on strings, handing on to the Kotlin text functions.
 */
object StringPrefixChecks {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun hasPrefix(text: String, prefix: String): Boolean = text.startsWith(prefix)

    @JvmStatic
    fun repeat(times: Int, text: CharSequence): String = text.repeat(times)

    /** The numeric cinema id, or null when the text is not a number. */
    @JvmStatic
    fun toCinemaId(text: String): Int? = text.toIntOrNull()
}
