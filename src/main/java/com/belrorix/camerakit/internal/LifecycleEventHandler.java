package com.belrorix.camerakit.internal;

import androidx.lifecycle.Lifecycle;

/**
 * Told of each lifecycle event that LifecycleEventForwarder passes on.
 */
public interface LifecycleEventHandler {
    void onEvent(Lifecycle.Event event);
}
