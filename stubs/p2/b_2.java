// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.checkout.PaymentFlowDispatcher uses.
package p2;

/** A 2D offset packed in one long: x in the high 32 bits, y in the low 32 bits (float bits). */
public final class b_2 {
    public final long a;

    public b_2(long a) {
        this.a = a;
    }

    /** The y part of a packed offset. */
    public static float e(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    /** The x part of a packed offset (for app.signup.ui.UiHelpers). */
    public static float d(long packed) {
        return x(packed);
    }

    /** The x part of a packed offset. */
    private static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    /** The distance of a packed offset from the origin. */
    public static float c(long packed) {
        return (float) Math.hypot(x(packed), e(packed));
    }

    /** The packed offset first minus second. */
    public static long g(long first, long second) {
        long x = Float.floatToRawIntBits(x(first) - x(second)) & 0xFFFFFFFFL;
        long y = Float.floatToRawIntBits(e(first) - e(second)) & 0xFFFFFFFFL;
        return (x << 32) | y;
    }
}
