/*
 * Holds one shared SynchronizedPool, created once with argument 8.
 */
package com.belrorix.camerakit.internal;

/**
 * Contains some constants.
 */
public abstract class SharedConstants {

    public static final app.pool.SynchronizedPool DEFAULT_INSTANCE = new app.pool.SynchronizedPool(8);
}
