// Stand-in for a minified class of Compose's animation, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here animates or draws). It holds only the members
// app.signup.ui.UiHelpers uses.
package e1

/** The modifier that animates animated content's size. */
class r_2(@JvmField val scope: s_2, @JvmField val sizeAnimation: Any?, @JvmField val sizeTransform: x1.h2_2<*>) : j2.p_2
