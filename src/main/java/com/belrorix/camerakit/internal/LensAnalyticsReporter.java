/*
 * Turns an optional app vendor id into one analytics record and publishes it to the tracker. The
 * event, session and lens ids are fixed at construction.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;
import time.Text;

public final class LensAnalyticsReporter implements ValueConsumer {
    public final OutputSink tracker;
    public final String eventName;
    public final String sessionId;
    public final String lensId;


    public LensAnalyticsReporter(final OutputSink cameraKitEventTracker, String eventName, String sessionId, String lensId) {
        this.tracker = cameraKitEventTracker;
        this.eventName = eventName;
        this.sessionId = sessionId;
        this.lensId = lensId;
    }

    @Override
    public final void accept(Object obj) {
        OptionalValue vendorId = (OptionalValue) obj;
        Checks.checkParameter(vendorId, "optionalAppVendorId");
        // An empty optional gives a null vendor id in the record; the publish still happens.
        String appVendorId = (String) vendorId.orNull();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        CameraKitInfo cameraKitInfo = new CameraKitInfo(this.eventName, this.sessionId, this.lensId, appVendorId, Text.durationMillis(timeUnit, "timeUnit", timeUnit));
        tracker.publish(cameraKitInfo);
    }
}
