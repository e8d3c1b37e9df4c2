// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer
// and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package v2

/** A painter that draws the drawable resource [resId]. */
class a_2(@JvmField val resId: Int)
