package app.events

/**
 * The movie screen's host side of the versions fragment's filter rows: opens the language or the
 * format filter.
 */
interface MovieFilterListener {
    fun showLanguageFilter()
    fun showFormatFilter()
}
