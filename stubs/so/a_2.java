// Stand-in for a minified class of the payment processor's SDK, under the name the app's code names
// (the SDK is not served in this form and is not rebuilt); its copy a is for app.checkout.PaymentSheetLambda.
// The header above a payment form: a its title (a resolvable text), b whether an icon shows, c the
// icon's resource, d its resource for a dark theme, i whether it is shown in its own colours, e and f
// the icon's URLs for light and dark surfaces, g whether the icon is tinted, h a promotion text.
package so;

public class a_2 {
    public final Object a;
    public final boolean b;
    public final int c;
    public final Integer d;
    public final String e;
    public final String f;
    public final boolean g;
    public final Object h;
    public final boolean i;

    public a_2(Object title, boolean showIcon, int iconResource, Integer darkIconResource, String lightIconUrl,
            String darkIconUrl, boolean tinted, Object promoText, boolean ownColours) {
        this.a = title;
        this.b = showIcon;
        this.c = iconResource;
        this.d = darkIconResource;
        this.e = lightIconUrl;
        this.f = darkIconUrl;
        this.g = tinted;
        this.h = promoText;
        this.i = ownColours;
    }

    /**
     * A copy of source; each clear bit of mask takes the given value instead (bit 7: the promotion
     * text h), as the minified copy does. unused stands for a value no caller changes.
     */
    public static a_2 a(a_2 source, Object unused, Object promoText, int mask) {
        return new a_2(source.a, source.b, source.c, source.d, source.e, source.f, source.g,
                (mask & 128) == 0 ? promoText : source.h, source.i);
    }
}
