// Stand-in for a part of the event transport runtime that Google's SDKs embed (not served on Maven Central),
// under the name the minified code imports: its debug log.
package logs;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    public static String tagFor(String tag) {
        return "TRuntime." + tag;
    }

    public static void debug(Object context, String tag, String format) {
        String fullTag = tagFor(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, context));
        }
    }
}
