// Stand-in for the lens engine's device tracker factory (part of the native core's stand-in, see
// LSCoreManagerWrapper): the compass tracker it makes keeps its context and location tracker and reports nothing.
package com.dalmenix.sdk;

import android.content.Context;

public final class Trackers {
    private Trackers() {
    }

    public static DeviceCompassTracker deviceCompass(Context context, DeviceLocationTracker locationTracker) {
        return new CompassTracker(context, locationTracker);
    }

    static final class CompassTracker implements DeviceCompassTracker {
        final Context context;
        final DeviceLocationTracker locationTracker;

        CompassTracker(Context context, DeviceLocationTracker locationTracker) {
            this.context = context;
            this.locationTracker = locationTracker;
        }
    }
}
