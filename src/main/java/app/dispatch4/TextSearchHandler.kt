package app.dispatch4

/** Matches texts against a search query, ignoring case. */
class TextSearchHandler(private val query: CharSequence) {
    fun match(value: CharSequence): Boolean = StringUtils.contains(value, query, true)
}
