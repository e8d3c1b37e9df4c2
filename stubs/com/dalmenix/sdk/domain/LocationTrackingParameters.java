// Stand-in for the lens engine's location request (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.domain;

public final class LocationTrackingParameters {
    private final long locationUpdateIntervalMillis;
    private final float distanceFilterMeters;

    public LocationTrackingParameters(long locationUpdateIntervalMillis, float distanceFilterMeters) {
        this.locationUpdateIntervalMillis = locationUpdateIntervalMillis;
        this.distanceFilterMeters = distanceFilterMeters;
    }

    /** How often the lens wants a location, in milliseconds. */
    public long getLocationUpdateIntervalMillis() {
        return locationUpdateIntervalMillis;
    }

    /** The distance, in meters, that a new location must move before it is reported. */
    public float getDistanceFilterMeters() {
        return distanceFilterMeters;
    }

    @Override
    public String toString() {
        return "LocationTrackingParameters(locationUpdateIntervalMillis=" + locationUpdateIntervalMillis
                + ", distanceFilterMeters=" + distanceFilterMeters + ")";
    }
}
