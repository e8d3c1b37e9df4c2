/*
 * Stand-in for the app's crash reporter helper under the name the minified code imports: it logs the
 * error under tag and hands it on to Sentry (served), which sends it when Sentry is set up.
 */
package logging;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String tag, Throwable error) {
        Log.e(tag, "reported", error);
        io.sentry.Sentry.captureException(error);
    }
}
