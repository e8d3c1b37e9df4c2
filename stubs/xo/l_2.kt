// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.signup.ui.UiHelpers uses
// and does no payment work.
package xo

/** Where a payment was started from, sent along with its parameters. */
class l_2
