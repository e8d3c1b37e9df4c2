// Stand-in for a minified holder class of CameraX and Compose, under the name the app's code names
// (neither is served in this form): a is the shared main-thread executor, created on first use, and
// K writes a float with one decimal, as geometry values print.
package m0;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class e_2 {
    public static volatile c_2 a;

    private e_2() {
    }

    public static String K(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return new BigDecimal(value).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Moves the focus of focusManager (a Compose FocusManager) in direction (for
     * app.payment3.PayButtonFactory); Compose is not rebuilt, so there is no focus to move: false.
     */
    public static boolean B(Object focusManager, int direction) {
        return false;
    }
}
