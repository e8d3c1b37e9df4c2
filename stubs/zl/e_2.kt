// Stand-in for a minified class of the payment processor's SDK (its web challenge screen), under the name
// the app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers uses.
package zl

/** The bridge between the challenge page's script and the SDK. */
class e_2
