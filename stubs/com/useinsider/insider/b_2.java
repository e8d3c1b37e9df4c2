// Stand-in for a part of the Insider SDK under the minified name the app calls (the SDK is not served on Maven Central; an analytics service is not rebuilt):
// f reports an SDK problem; the stand-in writes it to the log instead of sending it.
package com.useinsider.insider;

import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    public static void f(String category, String message, String details, String location) {
        Log.w("Insider", location + " [" + category + "] " + message + " " + details);
    }
}
