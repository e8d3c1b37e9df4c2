// Stand-in for a minified class of the Compose runtime, under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members app.signup.ui.UiHelpers uses.
package x1

/**
 * A state derived from [calculation]. A composition runs once here and there is no snapshot system to
 * signal changes, so the value is worked out once, when the state is made.
 */
class d0_2(calculation: () -> Any?, @JvmField val policy: Any?) : h2_2<Any?>(calculation())
