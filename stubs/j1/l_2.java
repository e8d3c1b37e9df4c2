// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.checkout.PaymentFlowDispatcher uses.
package j1;

/** The release of the press [a]. */
public class l_2 implements m_2 {
    public final k a;

    public l_2(k a) {
        this.a = a;
    }
}
