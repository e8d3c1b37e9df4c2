package com.belrorix.camerakit.internal;

import android.os.SystemClock;

// Stands for the SDK media player's analytics collector (an analytics service, not rebuilt): it
// keeps the last image spec and the last event it was sent, and reports them to no one.
public final class AnalyticsCollector {
    public ImageSpec imageSpec;
    public long lastEventTime;
    public int lastEventFlag;
    public ErrorHandler lastEvent;

    public void onImageSpecChanged(ImageSpec imageSpec) {
        this.imageSpec = imageSpec;
    }

    public long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventFlag, ErrorHandler event) {
        this.lastEventTime = eventTime;
        this.lastEventFlag = eventFlag;
        this.lastEvent = event;
    }
}
