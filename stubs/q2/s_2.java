// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.checkout.PaymentFlowDispatcher uses.
package q2;

/** A colour packed in [a]. */
public final class s_2 {
    public final long a;

    public s_2(long a) {
        this.a = a;
    }

    /** The packed value of no colour. */
    public static final long k = 16L;

    /** Opaque black and opaque white, packed (for app.signup.ui.UiHelpers). */
    public static final long b = 0xFF000000L << 32;
    public static final long f = 0xFFFFFFFFL << 32;

    /** Whether two packed colours are the same. */
    public static boolean c(long first, long second) {
        return first == second;
    }

    /** The sRGB colour packed in color (its ARGB in the high 32 bits) with its alpha set to alpha (0 to 1). */
    public static long b(long color, float alpha) {
        int argb = (int) (color >>> 32);
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        int result = (a << 24) | (argb & 0x00FFFFFF);
        return ((long) result) << 32;
    }
}
