// Stand-in for a minified class of Compose's text (Compose is a renderer and not on the class path),
// under the name the app's code names; it holds only what app.core.ComponentHolder uses.
package u3

/** A run of text in one direction: from [a] to [b], right to left when [c]. */
class k(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Boolean)
