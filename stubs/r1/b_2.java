// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s foundation flags, under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package r1;

public final class b_2 {
    /** Whether a text input session relays its events to its owner; off by default. */
    public static boolean a = false;

    private b_2() {
    }
}
