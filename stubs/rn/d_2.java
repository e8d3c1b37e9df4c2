// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.response.handlers.PaymentCoroutine uses.
package rn;

/** The Google Pay readiness check. */
public class d_2 {
    /** Google Pay is not rebuilt, so it never reports itself ready. */
    public static Object a(d_2 repository) {
        return Boolean.FALSE;
    }
}
