// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.checkout.PaymentFlowDispatcher uses.
package q2;

/** A colour packed in [a]. */
public final class s_2 {
    public final long a;

    public s_2(long a) {
        this.a = a;
    }
}
