// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.PaymentFlowDispatcher
// uses and does no payment work.
package no;

/** A form's state; [c] is whether its validation is checked. */
public class g_2 {
    public final boolean c;

    public g_2(boolean c) {
        this.c = c;
    }
}
