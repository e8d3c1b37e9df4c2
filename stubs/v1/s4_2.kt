// Stand-in for a minified class of Compose Material, under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package v1

/** A typography: the text styles [d] (body) and [g] (caption). */
class s4_2(@JvmField val d: Any?, @JvmField val g: Any?)
