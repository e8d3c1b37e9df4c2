// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer
// and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package f4

/** A length in dp ([a]). */
class f_2(@JvmField val a: Float)
