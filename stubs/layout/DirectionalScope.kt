// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s layout (a scope of intrinsic measuring with a layout direction), under
// the name the app's code names. It holds only the members app.viewmodels.LayoutUtilsKt uses.
package layout

class DirectionalScope(@JvmField val scope: Any, @JvmField val layoutDirection: Any?)
