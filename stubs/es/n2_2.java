// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.signup.ui.UiHelpers uses.
package es;

/** Where a form field's value goes: into the payment method's parameters. */
public enum n2_2 {
    Params
}
