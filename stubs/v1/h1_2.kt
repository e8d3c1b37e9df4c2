// Stand-in for a minified class of Compose Material, under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members app.signup.ui.UiHelpers uses.
package v1

/** A surface's colours, packed as Compose colours: [a] the surface, [b] its content, [c] disabled content. */
class h1_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long)
