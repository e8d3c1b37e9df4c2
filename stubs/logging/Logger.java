/*
 * Stand-in for Lottie's Logger under the name the code imports (the minified build dropped the debug
 * messages): hands on to com.airbnb.lottie.utils.Logger.
 */
package logging;

public final class Logger {
    private Logger() {
    }

    public static void debug() {
        com.airbnb.lottie.utils.Logger.debug("");
    }

    public static void warning(String message) {
        com.airbnb.lottie.utils.Logger.warning(message);
    }

    /** A debug message under tag (the camera library's logger, for app.service2.ServiceHelper). */
    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
