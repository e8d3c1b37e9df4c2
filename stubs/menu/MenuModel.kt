// Stand-in for an appcompat menu class (minified in the code), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package menu

/** A menu that can be closed; [getRootMenu] is the menu at the top of its tree. */
interface MenuModel {
    fun getRootMenu(): MenuModel

    fun close(allMenusAreClosing: Boolean)
}
