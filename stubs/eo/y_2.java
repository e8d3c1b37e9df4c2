// Stand-in for a minified class of the card payment SDK's account manager (Link), under the name the app's code names (the payment
// processor's SDK is not rebuilt; a sign-in and payment service). It holds only the members app.billboard3.ContinuationTask uses.
package eo;

public class y_2 {
    /** The consumer API. */
    public final er.h_2 e;
    /** The account's settings; a.a is the publishable key. */
    public final Config a;
    /** Where failures are reported. */
    public final Object h;

    public y_2(er.h_2 api, String publishableKey, Object reporter) {
        this.e = api;
        this.a = new Config(publishableKey);
        this.h = reporter;
    }

    /** The request options (none on this stand-in). */
    public Object b() {
        return null;
    }

    /** The consumer session's client secret for the payment method, or null when signed out. */
    public static Object a(y_2 manager, xo.l_2 paymentMethod) {
        return null;
    }

    public static final class Config {
        public final String a;

        public Config(String a) {
            this.a = a;
        }
    }
}
