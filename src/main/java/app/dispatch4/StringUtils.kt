package app.dispatch4

/**
 * The string checks the screens and models share; each hands on to the Kotlin text functions.
 */
object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)

    /** Whole-text equality; two nulls match. */
    @JvmStatic
    fun matchesText(text: String?, other: String?, ignoreCase: Boolean): Boolean = text.equals(other, ignoreCase)

    /** "true" or "false" as a Boolean, null for any other text. */
    @JvmStatic
    fun parseBoolean(text: String): Boolean? = text.toBooleanStrictOrNull()
}
