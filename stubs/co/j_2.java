// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.PaymentFlowDispatcher
// uses and does no payment work.
package co;

/** A Link account. */
public class j_2 {
    /** The account's email (for the verification screen that app.signup.ui.UiHelpers opens); empty until the SDK loads the account. */
    public String email = "";
}
