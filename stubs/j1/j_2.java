// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.checkout.PaymentFlowDispatcher uses.
package j1;

/** The cancel of the press [a]. */
public class j_2 implements m_2 {
    public final k a;

    public j_2(k a) {
        this.a = a;
    }
}
