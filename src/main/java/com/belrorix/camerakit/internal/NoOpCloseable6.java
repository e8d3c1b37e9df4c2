/*
 * A Closeable whose close does nothing, with a shared INSTANCE for reuse.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public final class NoOpCloseable6 implements Closeable {

    public static final NoOpCloseable6 INSTANCE = new NoOpCloseable6();

    @Override
    public void close() {
    }

}
