// Stand-in for Sentry's logcat adapter under the minified name the code calls (Sentry's Android SDK
// is served, but not under this name): each call writes to logcat through android.util.Log. The
// crash-report side (breadcrumbs sent to Sentry's service) is not rebuilt.
package io.sentry.android.core;

import android.util.Log;

public final class r0 {
    private r0() {
    }

    /** An error with its message. */
    public static void c(String tag, String message) {
        Log.e(tag, message);
    }

    /** An error with its message and cause. */
    public static void d(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** A warning with its message. */
    public static void k(String tag, String message) {
        Log.w(tag, message);
    }

    /** A warning that only carries its cause. */
    public static void l(String tag, Throwable error) {
        Log.w(tag, error);
    }

    /** A warning with its message and cause. */
    public static void m(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
