// Stand-in for the lens engine's location tracker callback (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk;

import android.location.Location;

import com.dalmenix.sdk.domain.LocationTrackingParameters;

public interface DeviceLocationTracker {
    void start(LocationTrackingParameters parameters);

    void stop();

    /** The device's last known location, or null. */
    Location getLocation();
}
