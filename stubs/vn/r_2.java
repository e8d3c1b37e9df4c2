// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.response.handlers.PaymentCoroutine uses.
package vn;

/** A Link screen's result. */
public class r_2 implements java.io.Serializable {
}
