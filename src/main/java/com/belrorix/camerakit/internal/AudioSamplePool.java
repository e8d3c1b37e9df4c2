package com.belrorix.camerakit.internal;

import androidx.core.util.Pools;

/**
 * Audio samples kept for reuse, so that a recording does not allocate one for every read.
 */
public final class AudioSamplePool {
    public static final Pools.SynchronizedPool<AudioSample> pool = new Pools.SynchronizedPool<>(8);

    private AudioSamplePool() {
    }
}
