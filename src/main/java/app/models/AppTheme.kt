package app.models

/**
 * The cinema styles the app dresses itself in; label is the name the API and the stored
 * preference use.
 */
enum class AppTheme(val label: String) {
    TRADITIONAL("traditional"),
    PLATINUM("platinum"),
    MARKET("market");

    companion object {
        @JvmStatic
        fun findByLabel(label: String?): AppTheme? = Navigator.findByLabel(label)
    }
}
