// Stands for the SDK's HTTP client holder that releases the client when the component that owns it closes.
package com.belrorix.camerakit.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ClosableHttpClient implements Disposable {
    public final Object client;
    private final AtomicBoolean disposed = new AtomicBoolean(false);

    public ClosableHttpClient(Object client) {
        this.client = client;
    }

    @Override
    public final void dispose() {
        if (!disposed.compareAndSet(false, true)) {
            return;
        }
        try {
            if (client instanceof AutoCloseable) {
                ((AutoCloseable) client).close();
            } else if (client instanceof ExecutorService) {
                ((ExecutorService) client).shutdown();
            }
        } catch (Exception e) {
            // Closing is best effort; the owner is going away.
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }
}
