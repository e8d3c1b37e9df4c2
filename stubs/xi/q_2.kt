// Stand-in for a minified class of the payment processor's SDK (its shared session), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the members
// app.signup.ui.UiHelpers uses.
package xi

/** The entry point through which the shared session's component is reached. */
interface q_2
