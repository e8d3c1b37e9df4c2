// Stands for the camera SDK's lens swipe metric event that SwipeGestureSource's consumer (SessionEventConsumer kind 24)
// posts; its fields are read from the call shape: the lens id and text, the swipe statistics, the applied ratio, the
// applied, ended and total times in seconds, whether this is the first use that day and month, and the time it was taken.
package com.belrorix.camerakit.internal;

public final class SwipeEvent extends BusinessMetric {
    public final String lensId;
    public final String text;
    public final double average;
    public final double standardDeviation;
    public final double ratio;
    public final double appliedSeconds;
    public final double endedAtSeconds;
    public final double totalSeconds;
    public final boolean firstInDay;
    public final boolean firstInMonth;
    public final long timestamp;

    public SwipeEvent(String lensId, String text, double average, double standardDeviation, double ratio, double appliedSeconds,
            double endedAtSeconds, double totalSeconds, boolean firstInDay, boolean firstInMonth, long timestamp) {
        this.lensId = lensId;
        this.text = text;
        this.average = average;
        this.standardDeviation = standardDeviation;
        this.ratio = ratio;
        this.appliedSeconds = appliedSeconds;
        this.endedAtSeconds = endedAtSeconds;
        this.totalSeconds = totalSeconds;
        this.firstInDay = firstInDay;
        this.firstInMonth = firstInMonth;
        this.timestamp = timestamp;
    }

    @Override
    public final long getTimeMillis() {
        return timestamp;
    }

    @Override
    public final String toString() {
        return "SwipeEvent(lensId=" + lensId + ", text=" + text + ", ratio=" + ratio + ", totalSeconds=" + totalSeconds + ", timestamp=" + timestamp + ")";
    }
}
