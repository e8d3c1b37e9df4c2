package com.belrorix.camerakit.internal;

import android.os.Handler;

public interface ExecutorFactory {
    /**
     * Builds the renderers from one event handler and four audio callbacks supplied together.
     */
    Renderer[] createExecutors(
            Handler eventHandler,
            AudioCallback callback1,
            AudioCallback callback2,
            AudioCallback callback3,
            AudioCallback callback4
    );
}
