/*
 * Stand-in for the Facebook SDK's class (renamed in the code) whose log tag the install referrer
 * callback reads.
 */
package analytics;

public final class AnalyticsBundleSender {
    public static final String TAG = AnalyticsBundleSender.class.getCanonicalName();

    private AnalyticsBundleSender() {
    }
}
