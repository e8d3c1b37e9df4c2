/*
 * Stand-in for the holder of the analytics tracker's shared instance, under the name the minified code
 * imports (an analytics service is not rebuilt).
 */
package analytics;

public final class Trackers {
    public static final Tracker shared = new Tracker();

    private Trackers() {
    }
}
