// Stands for the SDK renderer's object pool of sample buffers (SampleBuffer) that carry a texture transform to the sample renderer, reused frame after frame.
package com.belrorix.camerakit.internal;

import app.pool.SynchronizedPool;

public final class PoolHolder {
    public static final SynchronizedPool sampleBufferPool = new SynchronizedPool(4);

    private PoolHolder() {
    }
}
