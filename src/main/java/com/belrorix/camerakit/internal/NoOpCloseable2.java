/*
 * Shared Closeable singleton whose close has no effect and may be called any number of times.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public final class NoOpCloseable2 implements Closeable {

    public static final NoOpCloseable2 INSTANCE = new NoOpCloseable2();

    @Override
    public final void close() {
    }
}
