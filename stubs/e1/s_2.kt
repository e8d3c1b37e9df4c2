// Stand-in for a minified class of Compose's animation, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here animates or draws). It holds only the members
// app.signup.ui.UiHelpers uses.
package e1

/** The scope of animated content: [a] its transition, [b] how content is aligned in it. */
class s_2(@JvmField val a: f1.t1_2<*>, @JvmField var b: j2.d_2)
