// Stand-in for a minified class of the payment processor's SDK, under the name the app's code names
// (the SDK is not served in this form and is not rebuilt); d, the bank account linked, is for app.checkout.PaymentSheetLambda.
// A payment form's state: a tells whether it is being processed, b its settings. b copies a state;
// each set bit of mask takes the given value in place of the source's (1 processing, 2 settings).
package rq;

public class g_2 {
    public final boolean a;
    public final b_2 b;
    /** The bank account linked, null before one is. */
    public BankDetails d;

    public g_2(boolean processing, b_2 config) {
        this.a = processing;
        this.b = config;
    }

    public static g_2 b(g_2 source, boolean processing, b_2 config, int mask) {
        return new g_2((mask & 1) != 0 ? processing : source.a, (mask & 2) != 0 ? config : source.b);
    }
}
