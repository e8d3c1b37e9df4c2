// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers uses.
package o2

/** Moves focus to the element it is attached to; there is no window here to hold focus. */
class t_2
