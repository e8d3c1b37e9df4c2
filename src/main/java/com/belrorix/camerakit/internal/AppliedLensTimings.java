// Stands for the camera SDK's applied-lens timings record (the swipe record): which lens was applied, with its text, swipe statistics and timings in milliseconds.
package com.belrorix.camerakit.internal;

public final class AppliedLensTimings {
    public final Id id;
    public final String text;
    public final Statistic stats;
    public final double ratio;
    public final long startedAtMillis;
    public final long endedAtMillis;
    public final long totalMillis;

    public AppliedLensTimings(Id id, String text, Statistic stats, double ratio, long startedAtMillis, long endedAtMillis, long totalMillis) {
        this.id = id;
        this.text = text;
        this.stats = stats;
        this.ratio = ratio;
        this.startedAtMillis = startedAtMillis;
        this.endedAtMillis = endedAtMillis;
        this.totalMillis = totalMillis;
    }

    /** The applied lens's id. */
    public static final class Id {
        public final String value;

        public Id(String value) {
            this.value = value;
        }
    }
}
