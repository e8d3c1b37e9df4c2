// Stand-in for a minified class of Compose's text (an annotated string's range), under the name the
// app's code names (Compose is not served in this form). It holds only the members
// app.cinema.CouponsLazyInitializer uses: the item of a range from start b to end c.
package t3;

public final class d_2 {
    public final Object a;
    public final int b;
    public final int c;
    /** The range's tag; empty when none was given (app.user.ActionDispatcher reads it). */
    public final String d;

    public d_2(Object item, int start, int end) {
        this(item, start, end, "");
    }

    public d_2(Object item, int start, int end, String tag) {
        a = item;
        b = start;
        c = end;
        d = tag;
    }

    /** A copy of range with item in place of its own; defaults marks (1 item, 2 start) what stays. */
    public static d_2 a(d_2 range, Object item, int start, int defaults) {
        return new d_2((defaults & 1) != 0 ? range.a : item, (defaults & 2) != 0 ? range.b : start, range.c, range.d);
    }
}
