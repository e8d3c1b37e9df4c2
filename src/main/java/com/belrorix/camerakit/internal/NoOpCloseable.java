/*
 * Shared Closeable whose close does nothing, for callers that need one without resources.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable {

    public static final NoOpCloseable INSTANCE = new NoOpCloseable();

    @Override
    public final void close() {
    }
}
