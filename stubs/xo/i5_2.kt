// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.signup.ui.UiHelpers uses
// and does no payment work.
package xo

/** A payment method's billing details: [a] the address, [b] the email, [c] the name, [d] the phone. */
class i5_2(@JvmField val a: c_2?, @JvmField val b: String?, @JvmField val c: String?, @JvmField val d: String?)
