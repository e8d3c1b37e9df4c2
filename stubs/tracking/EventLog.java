/*
 * Stand-in for the Insider SDK's internal event log (the SDK is not served on Maven Central; an
 * analytics service is not rebuilt): each record goes to the log.
 */
package tracking;

import android.util.Log;
import java.util.Arrays;

public final class EventLog {
    private EventLog() {
    }

    public static void record(Enum<?> event, int level, Object... values) {
        Log.d("Insider", event + " [" + level + "] " + Arrays.toString(values));
    }
}
