// Stand-in for Play services' dynamic module loader under the minified name the app's code names (Play
// services is not served in this form, and its modules are not rebuilt). Only what
// app.payment3.PayButtonFactory uses.
package xd;

import android.content.Context;
import android.os.IBinder;

/** A loaded Play services module: a the context its classes run in. */
public final class e_2 {
    /** The loading strategy that prefers the newest module on the device. */
    public static final Object b = new Object();

    public final Context a;

    private e_2(Context context) {
        this.a = context;
    }

    /** Loads the module: there are no Play services modules on this machine, so none can be loaded. */
    public static e_2 c(Context context, Object strategy, String moduleId) throws b_2 {
        throw new b_2("No acceptable module " + moduleId + " found");
    }

    /** Makes className from the module and gives its binder. */
    public IBinder b(String className) throws b_2 {
        throw new b_2("Failed to instantiate module class: " + className);
    }
}
