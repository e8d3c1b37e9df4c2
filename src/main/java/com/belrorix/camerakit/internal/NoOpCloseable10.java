/*
 * Shared Closeable whose close does nothing, for code that needs a Closeable but holds nothing to
 * release.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public final class NoOpCloseable10 implements Closeable {

    public static final NoOpCloseable10 INSTANCE = new NoOpCloseable10();

    @Override
    public final void close() {
    }
}
