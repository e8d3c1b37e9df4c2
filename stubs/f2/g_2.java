// Stand-in for a minified class of the Compose runtime, under the name the app's code names (Compose is
// a renderer and not on the class path). Only what app.payment3.PayButtonFactory uses.
package f2;

/** A derived state calculation's nesting: a how deep the current calculation runs. */
public class g_2 {
    public int a;
}
