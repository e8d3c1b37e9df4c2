/*
 * Pairs one LensListenerAdapter with each holder, beside a shared SizedPool built with argument 4.
 */
package com.belrorix.camerakit.internal;

import pool.SizedPool;

public final class CacheHolder {
    public static final SizedPool SHARED = new SizedPool(4);

    public final LensListenerAdapter cache;

    public CacheHolder(LensListenerAdapter lensListenerAdapter) {
        this.cache = lensListenerAdapter;
    }
}
