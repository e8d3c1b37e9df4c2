// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.checkout.PaymentFlowDispatcher uses.
package w1;

/** A ripple's host view. Nothing is drawn (Compose's renderer is not rebuilt): it keeps the press it shows in [interaction]. */
public class n_2 {
    public j1.h_2 interaction;

    /** Starts a ripple for the press. */
    public void b(j1.h_2 interaction, Object bounded, Object size, Object radius, Object color, Object alpha, Object onInvalidate) {
        this.interaction = interaction;
    }

    /** Removes the ripple. */
    public void d() {
        interaction = null;
    }
}
