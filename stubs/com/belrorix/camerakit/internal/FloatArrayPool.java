// The SDK's pool of 4x4 matrix arrays for its frame transforms, so a flip does not allocate each frame.
package com.belrorix.camerakit.internal;

import androidx.core.util.Pools;

public final class FloatArrayPool {
    public static final Pools.SynchronizedPool<float[]> POOL = new Pools.SynchronizedPool<>(4);

    private FloatArrayPool() {
    }

    /** A pooled array of 16 floats, or a new one when the pool is empty. */
    public static float[] acquire() {
        float[] values = POOL.acquire();
        return values != null ? values : new float[16];
    }
}
