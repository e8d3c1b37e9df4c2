// Stand-in for a minified helper of Compose's node tree (androidx.compose.ui.node), under the name the app's
// code names. Compose's renderer is not on the class path, so there is no drawing to invalidate.
package i3;

public final class f_2 {
    private f_2() {
    }

    /** Invalidates the drawing of node; nothing draws here, so nothing is redrawn. */
    public static void n(Object node) {
    }
}
