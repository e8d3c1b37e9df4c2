// Stand-in for a minified class of the Compose runtime, under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members app.signup.ui.UiHelpers uses.
package x1

/** The policies that decide when a state's new value counts as a change ([d]: when it is not equal to the old one). */
object s0_2 {
    @JvmField
    val d: (Any?, Any?) -> Boolean = { old, new -> old != new }
}
