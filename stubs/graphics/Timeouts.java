/*
 * Stand-in for a minified Compose graphics holder, under the name the app's code names (Compose is
 * not served in this form): the colour app.coroutine.SuspendAction's kind 12 gives the navigation
 * bar, as a packed colour value (0 is fully transparent).
 */
package graphics;

public final class Timeouts {
    public static final long defaultColor = 0L;

    private Timeouts() {
    }
}
