// Stands for the camera SDK's action that closes a held Closeable (the subscription of ResourceObserver); the behaviour
// is read from the call shape.
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public final class CloseableHolder implements IoRunnable {
    public final Closeable closeable;
    public final int kind;

    public CloseableHolder(Closeable closeable, int kind) {
        this.closeable = closeable;
        this.kind = kind;
    }

    @Override
    public void run() throws java.io.IOException {
        this.closeable.close();
    }
}
