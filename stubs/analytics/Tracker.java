/*
 * Stand-in for the analytics tracker of an embedded SDK under the name the minified code imports (not
 * served on Maven Central; an analytics service is not rebuilt): track writes the event number to the
 * log and sends nothing. Trackers.shared is its shared instance.
 */
package analytics;

import android.util.Log;

public class Tracker {
    public static void track(int event, Object context, Object extras) {
        Log.d("Tracker", "event " + event + (extras == null ? "" : " " + extras));
    }
}
