// Stand-in for the lens engine's device tracker factory (part of the native core's stand-in, see
// LSCoreManagerWrapper): the compass and motion trackers it makes keep what they are given and report nothing.
package com.dalmenix.sdk;

import android.content.Context;

public final class Trackers {
    private Trackers() {
    }

    public static DeviceCompassTracker deviceCompass(Context context, DeviceLocationTracker locationTracker) {
        return new CompassTracker(context, locationTracker);
    }

    /** The stand-in has no direct sensor channel, so the timestamp-corrected tracker is used. */
    public static boolean directChannelDeviceMotionSupported(Context context) {
        return false;
    }

    public static DeviceMotionTracker directChannelDeviceMotionTracker(Context context) {
        return new MotionTracker(context, null);
    }

    public static DeviceMotionTracker deviceMotionWithTimestampCorrection(Context context, DisplayRotationProvider rotationProvider) {
        return new MotionTracker(context, rotationProvider);
    }

    /** Keeps its context and rotation provider and reports no motion; closing releases nothing. */
    static final class MotionTracker implements DeviceMotionTracker {
        final Context context;
        final DisplayRotationProvider rotationProvider;

        MotionTracker(Context context, DisplayRotationProvider rotationProvider) {
            this.context = context;
            this.rotationProvider = rotationProvider;
        }

        @Override
        public void close() {
        }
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
