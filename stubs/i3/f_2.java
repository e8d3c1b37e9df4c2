// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.checkout.PaymentFlowDispatcher uses.
package i3;

/** Draw invalidation; nothing is drawn by this stand-in (Compose's renderer is not rebuilt), so it asks for no redraw. */
public final class f_2 {
    private f_2() {
    }

    public static void n(Object node) {
    }
}
