// Stand-in for a minified class of the Compose runtime, under the name the app's code names (the
// runtime is not served in this form). It holds only the members app.checkout.DispatchTask uses;
// other parts may add the members their own callers use.
package x1;

/** Writes the slot table: t is the current position. */
public class z1_2 {
    public int t;

    /** Moves the current position by amount. */
    public void a(int amount) {
        t += amount;
    }

    /** The index the anchor points at. */
    public int c(a_2 anchor) {
        return anchor.a;
    }
}
