// Stand-in for a minified class of the payment processor's SDK (its Link session), under the name the app's
// code names (the SDK is not served in this form and is not rebuilt). It holds only the members
// app.signup.ui.UiHelpers uses and does no payment work.
package vn

/** The defaults a new Link session starts with ([a]). */
class b_2 private constructor() {
    companion object {
        @JvmField
        val a = b_2()
    }
}
