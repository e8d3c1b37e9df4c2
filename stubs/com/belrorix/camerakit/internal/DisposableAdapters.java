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
        AtomicBoolean closed = new AtomicBoolean();
        return new Cancellable3() {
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
        };
    }
}
