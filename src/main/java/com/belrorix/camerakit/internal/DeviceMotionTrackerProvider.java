/*
 * Picks the DeviceMotionTracker for the given context: the direct-channel tracker when Trackers
 * reports it supported, otherwise the timestamp-corrected device motion tracker. If building the
 * direct-channel tracker throws, the error is logged and the timestamp-corrected tracker is used
 * instead, so getValue2 returns a tracker on either path.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import com.dalmenix.sdk.DeviceMotionTracker;
import com.dalmenix.sdk.Trackers;
import app.dispatch2.LensEventAdapter;

public final class DeviceMotionTrackerProvider implements ValueProvider3 {
    public final Context context;
    public final Observable3 displayRotationDegreesObservable;

    public DeviceMotionTrackerProvider(Context context, Observable3 displayRotationDegreesObservable) {
        // Only the observable is null-checked; the context is stored as given.
        Preconditions.checkNotNullParameter(displayRotationDegreesObservable, "displayRotationDegreesObservable");
        this.context = context;
        this.displayRotationDegreesObservable = displayRotationDegreesObservable;
    }

    @Override
    public final DeviceMotionTracker getValue2() {
        DeviceMotionTracker tracker;
        Context context = this.context;
        if (Trackers.directChannelDeviceMotionSupported(context)) {
            try {
                tracker = Trackers.directChannelDeviceMotionTracker(context);
                Preconditions.checkNotNullExpressionValue(tracker, "directChannelDeviceMotionTracker(context)");
                return tracker;
            } catch (Exception e) {
                Logger2[] loggers = LogTags.loggers;
                Logger2.logError("DeviceMotionTrackerProvider");
            }
        }
        tracker = Trackers.deviceMotionWithTimestampCorrection(context, new LensEventAdapter(this, 24));
        Preconditions.checkNotNullExpressionValue(tracker, "deviceMotionWithTimestam\u2026ion.dispose() }\n        }");
        return tracker;
    }
}
