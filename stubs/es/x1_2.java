// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work.
package es;

/** The address form's field keys. */
public final class x1_2 {
    public static final x1_2 e = new x1_2("name");
    public static final x1_2 u0 = new x1_2("phone");
    public static final x1_2 v0 = new x1_2("line1");
    public static final x1_2 w0 = new x1_2("line2");
    public static final x1_2 x0 = new x1_2("city");
    public static final x1_2 z0 = new x1_2("postal_code");
    public static final x1_2 B0 = new x1_2("state");
    public static final x1_2 C0 = new x1_2("country");

    public final String key;

    private x1_2(String key) {
        this.key = key;
    }
}
