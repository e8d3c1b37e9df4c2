package wr;

import app.loading.IdleState;
import app.loading.LoadState;
import app.loading.LoadingState;

/**
 * Static helpers that the minified build merged into one class; this holds the default bodies of
 * LoadState's isBusy and isReady.
 */
public final class f2_2 {
    private f2_2() {
    }

    /** isBusy: a load is in progress. */
    public static boolean r(LoadState state) {
        return state instanceof LoadingState;
    }

    /** isReady: no load is in progress and none has to finish first. */
    public static boolean E(LoadState state) {
        return state instanceof IdleState;
    }

    /**
     * The colours of a checkbox (the payment SDK's checkbox colours, merged into this class): checked,
     * unchecked and the check mark, packed as Compose colours.
     */
    public static v1.e1_2 j(long checked, long unchecked, long checkmark, x1.o_2 composer, int changed, int defaults) {
        return new v1.e1_2(checked, unchecked, checkmark);
    }

    /** The shape of the payment SDK's buttons, merged into this class: 6 dp corners, 48 dp high. */
    public static ButtonShape A(x1.o_2 composer) {
        return ButtonShape.DEFAULT;
    }

    /** A button's shape: a its corner radius and c its height, in dp. */
    public static final class ButtonShape {
        static final ButtonShape DEFAULT = new ButtonShape(6f, 48f);

        public final float a;
        public final float c;

        public ButtonShape(float cornerRadius, float height) {
            this.a = cornerRadius;
            this.c = height;
        }
    }

    /** The numbers from start up to end, end left out (as the standard library's start until end). */
    public static kotlin.ranges.IntRange O(int start, int end) {
        return kotlin.ranges.RangesKt.until(start, end);
    }
}
