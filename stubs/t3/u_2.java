// Stand-in for a minified class of Compose's text (Compose is a renderer and not on the class path),
// under the name the app's code names; it holds only what app.core.ComponentHolder uses.
package t3;

/**
 * A paragraph style: a the text alignment, b the text direction (UNSET for none), c the line height,
 * d the text indent, e the platform style, f the line height style, g the line break, h the hyphens,
 * i the text motion; a null (or unset) field sets nothing.
 */
public final class u_2 {
    public static final int UNSET = Integer.MIN_VALUE;

    public final Object a;
    public final int b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;

    public u_2(Object a, int b, Object c, Object d, Object e, Object f, Object g, Object h, Object i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    /** This style with what other sets laid over it. */
    public u_2 a(u_2 other) {
        if (other == null) {
            return this;
        }
        return new u_2(
            pick(other.a, a),
            other.b != UNSET ? other.b : b,
            pick(other.c, c),
            pick(other.d, d),
            pick(other.e, e),
            pick(other.f, f),
            pick(other.g, g),
            pick(other.h, h),
            pick(other.i, i));
    }

    private static Object pick(Object over, Object under) {
        return over != null ? over : under;
    }
}
