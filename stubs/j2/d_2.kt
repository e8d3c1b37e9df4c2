// Stand-in for a minified class of Compose (Alignment), under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members app.signup.ui.UiHelpers uses.
package j2

/** Where content sits inside a box (c_2 holds the usual ones). */
interface d_2
