// Stand-in for a minified class of the Compose runtime, under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members app.signup.ui.UiHelpers uses.
package x1

/** A state holding an int ([value]). */
class b1_2(@JvmField var value: Int)
