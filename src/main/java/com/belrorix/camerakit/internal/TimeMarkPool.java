// Stands for the SDK renderer's object pool of frame timestamps (TimeMark) stamped on output surfaces, reused frame after frame.
package com.belrorix.camerakit.internal;

import app.pool.SynchronizedPool;

public final class TimeMarkPool {
    public static final SynchronizedPool POOL = new SynchronizedPool(4);

    private TimeMarkPool() {
    }
}
