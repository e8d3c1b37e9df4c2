// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.checkout.PaymentFlowDispatcher uses.
package j1;

/** A focus that started. */
public class f_2 implements h_2 {
}
