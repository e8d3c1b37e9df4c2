/*
 * Describes one menu entry, with position exposed as a plain Java field without a getter.
 */
package app.cinema.model

data class MenuItemViewModel(
    val title: String,
    val icons: ArrayList<MenuIconViewModel>,
    val url: String?,
    val deeplink: String?,
    @JvmField val position: Int
)
