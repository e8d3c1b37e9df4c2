// Stand-in for a minified class of Compose's animation, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here animates or draws). It holds only the members
// app.signup.ui.UiHelpers uses.
package e1

/** How content leaves. */
open class x0_2
