// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.PaymentFlowDispatcher
// uses and does no payment work.
package vn;

/** An update of the Link account: the account [a] (null when there is none) and its status [b]. */
public class d_2 {
    public final co.j_2 a;
    public final c_2 b;

    public d_2(co.j_2 a, c_2 b) {
        this.a = a;
        this.b = b;
    }
}
