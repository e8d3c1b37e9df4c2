// Stands for the camera SDK's closeable helper: a closeable handed on as a cancellable (cancelling
// closes it once), the same handle as DisposableAdapters.asDisposable makes. The closeable that holds nothing is
// EmptyCloseable.INSTANCE.
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public final class Closeables {
    private Closeables() {
    }

    public static Cancellable toCancellable(final Closeable closeable) {
        return new DisposableAdapters.CloseHandle(closeable);
    }
}
