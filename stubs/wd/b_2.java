// Stand-in for Play services' object wrapper, under the minified name the app's code names (Play
// services is not served in this form): it carries an object, or the binder of a remote one, across
// a remote call. K wraps the binder a remote call returned.
package wd;

import android.os.IBinder;

public class b_2 {
    public final Object a;

    public b_2(Object wrapped) {
        this.a = wrapped;
    }

    public static b_2 K(IBinder binder) {
        return binder == null ? null : new b_2(binder);
    }

    /** The object wrapper carries (for app.payment3.PayButtonFactory), or null without a wrapper. */
    public static Object L(b_2 wrapper) {
        return wrapper == null ? null : wrapper.a;
    }
}
