/*
 * Stand-in for the minified members of CoordinatorLayout that app.handlers.MultiHandler uses to keep
 * the last window insets and the status bar background flag (CoordinatorLayout keeps them private):
 * hands on to the served layout's own setWindowInsets, which stores both and lays the children out.
 */
package androidx.coordinatorlayout.widget;

import androidx.core.view.WindowInsetsCompat;

public final class CoordinatorInsets {
    private CoordinatorInsets() {
    }

    /** Applies insets to layout; unchanged insets do no work. */
    public static WindowInsetsCompat apply(CoordinatorLayout layout, WindowInsetsCompat insets) {
        return layout.setWindowInsets(insets);
    }
}
