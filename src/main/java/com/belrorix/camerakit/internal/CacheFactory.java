// Stands for the camera SDK's disk-cache open callback (merged by kind; kind 1): the first time the cache's
// journal is opened, it is handed to the event sink; later opens pass silently.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheFactory implements GroupRepositoryProvider {
    public final AtomicBoolean reported;
    public final OutputSink sink;
    public final int kind;

    public CacheFactory(AtomicBoolean reported, OutputSink sink, int kind) {
        this.reported = reported;
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public final Object get(Object journal) {
        if (this.reported.compareAndSet(false, true)) {
            this.sink.publish(journal);
        }
        return kotlin.Unit.INSTANCE;
    }
}
