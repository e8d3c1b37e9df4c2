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
}
