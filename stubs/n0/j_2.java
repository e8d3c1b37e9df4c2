// Stand-in for a minified class of the CameraX futures helpers (not on the class path), under the name
// the app's code names. It holds only the members app.signup.ui.UiHelpers uses.
package n0;

import java.util.concurrent.Future;

/** Futures helpers. */
public final class j_2 {
    private j_2() {
    }

    /** A future that is already done with value. */
    public static Future<Object> c(Object value) {
        return new l_2(value, 0);
    }
}
