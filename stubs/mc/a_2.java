// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.checkout.PaymentFlowDispatcher uses.
package mc;

public final class a_2 {
    private a_2() {
    }

    /** True when a packed offset is specified (neither part is the NaN that marks it unspecified). */
    public static boolean H(long packed) {
        return (packed & 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L;
    }

    /**
     * A payment form field of [state] changed to [value] on the sheet [handler] (card payment SDK; the
     * payment processor's SDK is not rebuilt, so no payment work is done and nothing is reported).
     */
    public static kotlin.Unit x(cr.c_2 handler, uo.n_2 state, String value, br.a_2 listener) {
        return kotlin.Unit.INSTANCE;
    }
}
