// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work.
package iq;

public class a_2 {
    public a_2(String country, boolean autocompleted, int editDistance) {
    }
}
