// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer
// and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package q3

/** The role of an element for accessibility, by its number ([value]; 1 is a checkbox). */
class h_2(@JvmField val value: Int)
