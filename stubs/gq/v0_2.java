// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work.
package gq;

/** A billing address: a city, b country, c and d the lines, e postal code, f state. */
public class v0_2 {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;

    public v0_2(String city, String country, String line1, String line2, String postalCode, String state) {
        this.a = city;
        this.b = country;
        this.c = line1;
        this.d = line2;
        this.e = postalCode;
        this.f = state;
    }
}
