package app.models

/**
 * Screens an app link can name by its last path segment (key).
 */
enum class MenuType(val key: String) {
    PROFILE("profile"),
    SUBSCRIPTION("subscription");

    companion object {
        val items: List<MenuType> = entries
    }
}
