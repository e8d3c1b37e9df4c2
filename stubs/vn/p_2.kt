// Stand-in for a minified class of the payment processor's SDK (its Link session), under the name the app's
// code names (the SDK is not served in this form and is not rebuilt). It holds only the members
// app.signup.ui.UiHelpers uses and does no payment work.
package vn

/** A Link session's state: [a] where it starts, [b] its defaults. */
class p_2(@JvmField val a: cb.i_2, @JvmField val b: b_2)
