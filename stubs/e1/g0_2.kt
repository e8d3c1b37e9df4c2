// Stand-in for a minified class of Compose's animation, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here animates or draws). It holds only the members
// app.signup.ui.UiHelpers uses.
package e1

/** How animated content changes: [enter] for the new content, [exit] for the old, [d] how the size follows. */
class g0_2(@JvmField val enter: w0_2, @JvmField val exit: x0_2, @JvmField val d: Any?, @Suppress("UNUSED_PARAMETER") defaults: Int)
