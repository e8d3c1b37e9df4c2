/*
 * Closeable whose close does nothing; the one shared INSTANCE can be reused wherever a Closeable
 * is required.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public final class NoOpCloseable4 implements Closeable {
    public static final NoOpCloseable4 INSTANCE = new NoOpCloseable4();

    @Override
    public final void close() {
    }
}
