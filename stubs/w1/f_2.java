// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.checkout.PaymentFlowDispatcher uses.
package w1;

/** A ripple's alpha; [d] is the alpha while pressed. */
public final class f_2 {
    public final float d;

    public f_2(float d) {
        this.d = d;
    }
}
