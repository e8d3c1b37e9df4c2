// Stands for the SDK's geo data processor's start command: start location tracking with this update interval (milliseconds) and distance filter (meters).
package com.belrorix.camerakit.internal;

public final class StartTracking {
    public final long intervalMillis;
    public final float distanceFilterMeters;

    public StartTracking(long intervalMillis, float distanceFilterMeters) {
        this.intervalMillis = intervalMillis;
        this.distanceFilterMeters = distanceFilterMeters;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartTracking)) {
            return false;
        }
        StartTracking that = (StartTracking) other;
        return intervalMillis == that.intervalMillis && Float.compare(distanceFilterMeters, that.distanceFilterMeters) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(intervalMillis) * 31 + Float.hashCode(distanceFilterMeters);
    }

    @Override
    public String toString() {
        return "StartTracking(intervalMillis=" + intervalMillis + ", distanceFilterMeters=" + distanceFilterMeters + ')';
    }
}
