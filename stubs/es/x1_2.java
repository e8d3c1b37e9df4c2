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
    public static final x1_2 t0 = new x1_2("email");
    /** The billing address section (for app.core.ComponentHolder). */
    public static final x1_2 s0 = new x1_2("billing_details[address]");
    /** Form-only fields, which app.signup.ui.UiHelpers drops from the payment method's parameters. */
    public static final x1_2 D0 = new x1_2("save_for_future_use");
    public static final x1_2 f = new x1_2("same_as_shipping");

    public final String key;
    /** The key the payment method's parameters use for this field (for app.signup.ui.UiHelpers). */
    public final String a;
    /** Whether the field is left out of the parameters. */
    public final boolean b;
    /** Where the field's value goes. */
    public final n2_2 c;

    private x1_2(String key) {
        this.key = key;
        this.a = key;
        this.b = false;
        this.c = n2_2.Params;
    }
}
