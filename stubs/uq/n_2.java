// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.response.handlers.PaymentCoroutine uses.
package uq;

/** The CVC recollection screen's result: the CVC the user entered. */
public class n_2 extends o_2 {
    public final String a;

    public n_2(String cvc) {
        a = cvc;
    }
}
