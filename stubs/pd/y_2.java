// Stand-in for a Play services check under the minified name the app's code names (Play services is
// not served in this form). Only what app.payment3.PayButtonFactory uses.
package pd;

import android.content.Context;

public final class y_2 {
    private y_2() {
    }

    /** Requires a context to load Play services' modules with. */
    public static void g(Context context) {
        if (context == null) {
            throw new NullPointerException("null reference");
        }
    }
}
