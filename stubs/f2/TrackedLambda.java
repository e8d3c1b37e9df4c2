// Stand-in for a minified class of the Compose runtime, under the name the app's code names (the
// runtime is not on the class path). It holds only the members app.callbacks3.CallbackTask uses.
package f2;

/** A composable lambda: its body, its key and whether its reads are tracked. */
public class TrackedLambda {
    public final Object block;
    public final int key;
    public final boolean tracked;

    public TrackedLambda(Object block, int key, boolean tracked) {
        this.block = block;
        this.key = key;
        this.tracked = tracked;
    }
}
