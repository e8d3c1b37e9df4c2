// The camera SDK's listener for a disk cache that was opened (merged by kind): unless the owner is disposed, the opened cache goes on to the events consumer.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReleaseListener implements GroupRepositoryProvider {
    public final AtomicBoolean disposed;
    public final ValueConsumer events;
    public final int kind;

    public ReleaseListener(AtomicBoolean disposed, ValueConsumer events, int kind) {
        this.disposed = disposed;
        this.events = events;
        this.kind = kind;
    }

    @Override
    public final Object get(Object openedCache) {
        if (!this.disposed.get()) {
            this.events.accept(openedCache);
        }
        return null;
    }
}
