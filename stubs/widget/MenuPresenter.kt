// Stand-in for an appcompat menu class (minified in the code), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package widget

import menu.MenuCallback
import menu.MenuModel

/** Shows a menu; [openSubMenuId] is the item whose submenu is open. */
open class MenuPresenter {
    @JvmField
    var callback: MenuCallback? = null

    @JvmField
    var menu: MenuModel? = null

    @JvmField
    var openSubMenuId: Int = 0
}
