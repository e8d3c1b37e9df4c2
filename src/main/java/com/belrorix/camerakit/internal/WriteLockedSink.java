// Stands for the camera SDK's write-locked sink of the lens layer store: hands on its inner sink's value while holding
// the store's write lock, so a transformer's result is taken while no reader sees the store half-updated.
package com.belrorix.camerakit.internal;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class WriteLockedSink implements ValueProvider3 {
    public final ReentrantReadWriteLock.WriteLock lock;
    public final ValueProvider3 sink;

    public WriteLockedSink(ReentrantReadWriteLock.WriteLock lock, ValueProvider3 sink) {
        this.lock = lock;
        this.sink = sink;
    }

    @Override
    public Object getValue2() {
        lock.lock();
        try {
            return sink.getValue2();
        } finally {
            lock.unlock();
        }
    }
}
