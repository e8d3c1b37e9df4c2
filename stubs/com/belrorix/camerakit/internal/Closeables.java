// Stands for the camera SDK's closeable helper: a closeable handed on as a cancellable (cancelling
// closes it once). The closeable that holds nothing is EmptyCloseable.INSTANCE.
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class Closeables {
    private Closeables() {
    }

    public static Cancellable toCancellable(final Closeable closeable) {
        return new Cancellable() {
            private final AtomicBoolean cancelled = new AtomicBoolean();

            @Override
            public void cancel() {
                if (cancelled.compareAndSet(false, true)) {
                    try {
                        closeable.close();
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
            }

            @Override
            public boolean isCancelled() {
                return cancelled.get();
            }
        };
    }
}
