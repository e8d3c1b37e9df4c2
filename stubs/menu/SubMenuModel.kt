// Stand-in for an appcompat menu class (minified in the code), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package menu

import android.view.MenuItem

/** A submenu, opened from [menuItem] of [parentMenu]. */
interface SubMenuModel : MenuModel {
    val parentMenu: MenuModel

    val menuItem: MenuItem
}
