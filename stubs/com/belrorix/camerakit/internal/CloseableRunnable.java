// The SDK's dispose action that closes a connection (kind 2: an input's attached connection) when its holder is disposed.
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.IOException;

public final class CloseableRunnable implements IoRunnable {
    public final Closeable closeable;
    public final int kind;

    public CloseableRunnable(Closeable closeable, int kind) {
        this.closeable = closeable;
        this.kind = kind;
    }

    @Override
    public void run() throws IOException {
        closeable.close();
    }
}
