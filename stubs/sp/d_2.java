// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.response.handlers.PaymentCoroutine uses.
package sp;

public class d_2 {
    public final Handler c = new Handler();

    /** Takes a payment option's details; keeps the last one. */
    public static final class Handler {
        public dp.k a;

        public void g(dp.k details) {
            a = details;
        }
    }
}
