/*
 * Closeable whose close does nothing, shared through the single INSTANCE.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public final class NoOpCloseable5 implements Closeable {
    
    public static final NoOpCloseable5 INSTANCE = new NoOpCloseable5();

    @Override
    public void close() {
    }
}
