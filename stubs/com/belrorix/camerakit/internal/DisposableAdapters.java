// Stands for the camera SDK's adapter from a Closeable to its disposable type: disposing it closes the resource once.
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DisposableAdapters {
    private DisposableAdapters() {
    }

    public static Cancellable3 asDisposable(Closeable closeable) {
        return new CloseHandle(closeable);
    }

    /** A closeable as a cancellable handle (both of the SDK's handle types): cancelling or disposing it closes the resource once. */
    public static final class CloseHandle implements Cancellable3, Cancellable {
        private final Closeable closeable;
        private final AtomicBoolean closed = new AtomicBoolean();

        public CloseHandle(Closeable closeable) {
            this.closeable = closeable;
        }

        @Override
        public void cancel() {
            if (closed.compareAndSet(false, true)) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }

        @Override
        public boolean isCancelled() {
            return closed.get();
        }
    }
}
