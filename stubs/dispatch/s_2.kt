// Stand-in for a minified class of Compose's text (Compose is a renderer and not on the class path),
// under the name the app's code names; it holds only what app.core.ComponentHolder uses.
package dispatch

/** A paragraph of a text: [a] its intrinsic sizes, from offset [b] to offset [c] of the text. */
class s_2(@JvmField val a: t_2, @JvmField val b: Int, @JvmField val c: Int)
