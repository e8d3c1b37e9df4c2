// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers uses.
package n1

/** Asks the parents of the element it is attached to to scroll it into view; there is no window here to scroll. */
class c_2
