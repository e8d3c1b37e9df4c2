// Stand-in for an appcompat menu class (minified in the code), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package menu

import android.view.MenuItem

/** Told when an item of a menu is chosen and when the menu's mode changes. */
interface PresenterCallback {
    fun onNavigationItemSelected(menu: MenuModel?, item: MenuItem): Boolean

    fun onTabReselected(menu: MenuModel?)
}
