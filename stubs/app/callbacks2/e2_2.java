// Stand-in for a minified class of Compose or the card payment SDK, under the name the app's code
// names (neither is served in this form). It holds only the members app.response.handlers.PaymentCoroutine uses.
package app.callbacks2;

public class e2_2 {
    /** The library does this work; this stand-in takes the call and does nothing with it. */
    public static void a(s1.n_2 first, aj.g_2 second) {
    }
}
