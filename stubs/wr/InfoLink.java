// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.callbacks3.CallbackTask uses.
package wr;

/** The link to the buy-now-pay-later provider's information page. */
public class InfoLink {
}
