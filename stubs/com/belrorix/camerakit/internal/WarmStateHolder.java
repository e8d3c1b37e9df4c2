// Stands for the camera SDK's process-wide warm-start flag that its profiling image processor shares: set once the camera has run in this process.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WarmStateHolder {
    public static final AtomicBoolean state = new AtomicBoolean(false);

    private WarmStateHolder() {
    }
}
