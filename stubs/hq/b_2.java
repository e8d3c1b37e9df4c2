// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work.
package hq;

/** A billing address with name, phone and the auto-unlock flag. */
public class b_2 {
    public final String a;
    public final gq.v0_2 b;
    public final String c;
    public final boolean d;

    public b_2(String name, gq.v0_2 address, String phone, boolean autoUnlock) {
        this.a = name;
        this.b = address;
        this.c = phone;
        this.d = autoUnlock;
    }
}
