package app.format

/** Text measures the ticket screen uses to size its views. */
object TextFormatter {
    /** How many lines the text holds: one more than its line breaks; null counts as none. */
    @JvmStatic
    fun lineCount(text: String?): Int = text?.lines()?.size ?: 0
}
