// Stand-in for a minified class of the payment processor's SDK (its Link theme), under the name the app's
// code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and not on the
// class path). It holds only the members its callers use (app.signup.ui.UiHelpers).
package go

/** The Link theme's icons. */
class f_2
