// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.checkout.PaymentFlowDispatcher uses.
package j1;

/** A press interaction: its start [k], release [l_2] or cancel [j_2]. */
public interface m_2 extends h_2 {
}
