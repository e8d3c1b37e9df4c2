// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.PaymentFlowDispatcher
// uses and does no payment work.
package vn;

/** A Link account's status. */
public enum c_2 {
    LoggedIn,
    LoggedOut
}
