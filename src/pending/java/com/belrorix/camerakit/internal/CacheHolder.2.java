package com.belrorix.camerakit.internal;

/**
 * Holds a single cache reference for whoever shares it.
 */
public final class CacheHolder {
    public final LensListenerAdapter cache;

    public CacheHolder(LensListenerAdapter lensListenerAdapter) {
        this.cache = lensListenerAdapter;
    }
}
