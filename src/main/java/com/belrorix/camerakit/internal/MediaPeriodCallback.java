// The SDK's media player period callback (the type PlaybackPeriod.prepare takes): told when a period is prepared and when it asks to continue loading.
package com.belrorix.camerakit.internal;

public interface MediaPeriodCallback {
    void onPrepared(PlaybackPeriod period);

    void onContinueLoadingRequested(PlaybackPeriod period);
}
