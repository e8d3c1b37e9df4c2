// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.checkout.PaymentFlowDispatcher uses.
package q1;

/** A node whose [a] publishes the active interactions as bit flags. */
public class w0_2 {
    public final IntState a = new IntState();

    public static final class IntState {
        public int value;

        public void u(int value) {
            this.value = value;
        }
    }
}
