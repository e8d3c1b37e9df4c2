// Stand-in for a minified class of Compose's text (Compose is a renderer and not on the class path),
// under the name the app's code names; it holds only what app.core.ComponentHolder uses.
package dispatch

/** A text style: [a] its span style, [b] its paragraph style. */
class q0_2(@JvmField val a: Any?, @JvmField val b: t3.u_2)
