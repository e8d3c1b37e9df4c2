package com.belrorix.camerakit.internal

/** Parsing helpers of the SDK's HTTP client. */
object IntParser {
    @JvmField
    val EMPTY_BYTE_ARRAY = ByteArray(0)

    /** The HTTP client's name, which its dispatcher's thread name carries. */
    @JvmField
    val clientName = "HttpClient"

    /**
     * A whole number of seconds: values past Int.MAX_VALUE become Int.MAX_VALUE, negative ones 0,
     * and text that is no number gives [defaultValue].
     */
    @JvmStatic
    fun parseSeconds(defaultValue: Int, text: String?): Int {
        return try {
            val seconds = text?.toLong() ?: return defaultValue
            when {
                seconds > Int.MAX_VALUE -> Int.MAX_VALUE
                seconds < 0 -> 0
                else -> seconds.toInt()
            }
        } catch (e: NumberFormatException) {
            defaultValue
        }
    }
}
