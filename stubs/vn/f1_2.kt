// Stand-in for a minified class of the payment processor's SDK (its Link screens and forms), under the name
// the app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers uses and does no payment work.
package vn

/** A Link screen: [a] gives its route. */
interface f1_2 {
    fun a(): String
}
