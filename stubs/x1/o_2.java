// Stand-in for a minified class of the Compose runtime, under the name the app's code names (the
// runtime is not served in this form). It holds only the members app.checkout.DispatchTask uses;
// other parts may add the members their own callers use.
package x1;

public class o_2 {
    /** The composer's slot state: b the current slots, e whether inserts are being recorded. */
    public final Slots M = new Slots();
    public v1_2 G;
    public Object o;
    public Object v;

    public static final class Slots {
        public y1.a_2 b;
        public boolean e;
    }
}
