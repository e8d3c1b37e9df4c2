// The SDK's closeable that holds nothing, so closing it does nothing.
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public final class EmptyCloseable implements Closeable {

    public static final EmptyCloseable INSTANCE = new EmptyCloseable(0);

    public final int kind;

    public EmptyCloseable(int kind) {
        this.kind = kind;
    }

    @Override
    public void close() {
    }
}
