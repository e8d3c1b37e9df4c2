/*
 * A Closeable whose close does nothing, shared through the single INSTANCE.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public final class NoOpCloseable7 implements Closeable {

    public static final NoOpCloseable7 INSTANCE = new NoOpCloseable7();

    @Override
    public final void close() {
        // no-op
    }
}
