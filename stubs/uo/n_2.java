// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask and app.ui3.AppUiUtils use
// and does no payment work.
package uo;

public class n_2 {
    /** The payment method the form is for. */
    public Object C0;
}
