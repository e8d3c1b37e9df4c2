// Stand-in for a minified helper of Compose's node tree (androidx.compose.ui.node), under the name the app's
// code names. Compose's renderer is not on the class path, so there is no drawing to invalidate.
package i3;

public final class f_2 {
    private f_2() {
    }

    /** The layout node that holds node; G0 is its view configuration. */
    public static LayoutNode x(Object node) {
        return new LayoutNode(null);
    }

    /** A layout node: G0 is its view configuration. */
    public static final class LayoutNode {
        public final Object G0;

        public LayoutNode(Object viewConfiguration) {
            G0 = viewConfiguration;
        }
    }

    /** Invalidates the drawing of node; nothing draws here, so nothing is redrawn. */
    public static void n(Object node) {
    }
}
