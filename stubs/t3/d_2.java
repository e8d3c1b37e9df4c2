// Stand-in for a minified class of Compose's text (an annotated string's range), under the name the
// app's code names (Compose is not served in this form). It holds only the members
// app.cinema.CouponsLazyInitializer uses: the item of a range from start b to end c.
package t3;

public final class d_2 {
    public final Object a;
    public final int b;
    public final int c;

    public d_2(Object item, int start, int end) {
        a = item;
        b = start;
        c = end;
    }
}
