// Stand-in for a minified class of androidx core (window insets; served, but not under this name), under
// the name the app's code names. It hands on to androidx.core.view.WindowInsetsCompat.
package app.viewutil;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class y1_2 {
    public final Impl a;

    public y1_2(WindowInsetsCompat insets) {
        this.a = new Impl(insets);
    }

    /** The bottom system window inset. */
    @SuppressWarnings("deprecation")
    public int a() {
        return a.insets.getSystemWindowInsetBottom();
    }

    /** The insets by type. */
    public static final class Impl {
        public final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        /** The insets of the types in typeMask. */
        public Sides g(int typeMask) {
            return new Sides(insets.getInsets(typeMask));
        }
    }

    /** One inset per side: a left, b top, c right, d bottom. */
    public static final class Sides {
        public final int a;
        public final int b;
        public final int c;
        public final int d;

        Sides(Insets insets) {
            this.a = insets.left;
            this.b = insets.top;
            this.c = insets.right;
            this.d = insets.bottom;
        }
    }
}
