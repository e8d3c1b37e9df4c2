// Stand-in for a minified class of the payment processor's SDK (its Link sign-up form), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and not on
// the class path). It holds only the members app.signup.ui.UiHelpers uses and does no payment work.
package es

/** Turns [state] on (kind 7: shows all of the sign-up form's fields). */
class e1_2(private val state: x1.w0_2<Any?>, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any {
        state.value = true
        return Unit
    }
}
