// Stand-in for an appcompat menu class (minified in the code), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package menu

/** Told when a menu closes and when a submenu opens. */
interface MenuCallback {
    fun onPanelChanged(menu: MenuModel?, flag: Boolean)

    fun onPanelSelected(menu: MenuModel?): Boolean
}
