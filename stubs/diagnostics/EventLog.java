// Stand-in for a part of the Insider SDK under the minified name the app calls (the SDK is not served on Maven Central; an analytics service is not rebuilt):
// its internal event log; the stand-in writes each event with its arguments to the log at the level given.
package diagnostics;

import android.util.Log;

import java.util.Arrays;

public final class EventLog {
    private EventLog() {
    }

    public static void log(Object event, int level, Object... args) {
        Log.println(level, "Insider", event + " " + Arrays.toString(args));
    }
}
