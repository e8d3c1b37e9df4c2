// Stand-in for helpers the lens SDK's minifier merged, under the name the app's code names (the lens
// engine is not rebuilt): string building and enum ordinals.
package util

object SharedHelpers {
    /** The builder's text with [value] and [suffix] appended. */
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** The enum's ordinal, -1 for null. */
    fun ordinalOf(value: Enum<*>?): Int = value?.ordinal ?: -1
}
