// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work.
package js;

/** A form field's entered value (a). */
public class a_2 {
    public final String a;

    public a_2(String a) {
        this.a = a;
    }
}
