/*
 * Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
 * payment processor's SDK is not rebuilt): the state of com.stripe.android.view.CardBrandView, with
 * only what app.loop.ItemClickHandler uses (the copy b that records the brand the user chose).
 */
package qs;

public final class j_2 {
    public final boolean a;
    public final Object b;
    /** The card brand the user chose from the popup; null until one is chosen. */
    public final Object c;
    public final Object d;
    public final Object e;
    public final boolean f;
    public final boolean g;

    public j_2(boolean a, Object b, Object c, Object d, Object e, boolean f, boolean g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    /**
     * A copy of state. Bit i of mask keeps state's own value for argument i, counting state as
     * argument 0; a clear bit takes the value passed. So 247 changes only the chosen brand.
     */
    public static j_2 b(j_2 state, boolean a, Object b, Object c, Object d, Object e, boolean f,
            boolean g, int mask) {
        return new j_2(
                (mask & 2) != 0 ? state.a : a,
                (mask & 4) != 0 ? state.b : b,
                (mask & 8) != 0 ? state.c : c,
                (mask & 16) != 0 ? state.d : d,
                (mask & 32) != 0 ? state.e : e,
                (mask & 64) != 0 ? state.f : f,
                (mask & 128) != 0 ? state.g : g);
    }
}
