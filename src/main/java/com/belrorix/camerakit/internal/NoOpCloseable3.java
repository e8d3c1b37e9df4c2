/*
 * Closeable whose close does nothing, so the single shared instance can be closed any number of
 * times.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public final class NoOpCloseable3 implements Closeable {

    public static final NoOpCloseable3 INSTANCE = new NoOpCloseable3();

    @Override
    public final void close() {
    }

}
