// Stand-in for a minified class of the payment processor's SDK (its Link sign-up form), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and not on
// the class path). It holds only the members app.signup.ui.UiHelpers uses and does no payment work.
package jo

/** The sign-up form's view state: [k] its step, [d] its fields in order. */
class l_2(@JvmField val k: no.h_2, @JvmField val d: List<f0_2>)
