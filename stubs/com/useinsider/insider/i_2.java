// Stand-in for the Insider SDK's core object, under the minified name the app calls (the SDK is
// not served on Maven Central; an analytics service is not rebuilt): c is the shared instance, h
// reports an error the SDK caught, a is its fallback error reporter. Errors go to the log.
package com.useinsider.insider;

import android.util.Log;

public final class i_2 {
    public static final i_2 c = new i_2();

    public final i_2 a = this;

    public void h(Throwable error) {
        Log.w("Insider", "error in Insider", error);
    }
}
