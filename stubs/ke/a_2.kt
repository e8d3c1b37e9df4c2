// Stand-in for a minified class of the payment processor's SDK (its Link screens and forms), under the name
// the app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers uses and does no payment work.
// The minifier also gave this name to a state check ([l]) of CameraX's internals.
package ke

object a_2 {
    /** A labelled checkbox; there is no window here to draw it in. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        modifier: j2.p_2, testTag: String, checked: Boolean, label: String, enabled: Boolean, onCheckedChange: (Any?) -> Any?,
        composer: x1.o_2, changed: Int, defaults: Int
    ) {
    }

    /** Throws IllegalStateException with [message] unless [condition] holds. */
    @JvmStatic
    fun l(message: String, condition: Boolean) {
        check(condition) { message }
    }
}
