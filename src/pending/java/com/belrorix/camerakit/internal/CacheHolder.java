package com.belrorix.camerakit.internal;

import pool.SizedPool;

public abstract class CacheHolder {
    /**
     * One static pool built with 4, shared by every user of this class.
     */
    public static final SizedPool SHARED = new SizedPool(4);
}
