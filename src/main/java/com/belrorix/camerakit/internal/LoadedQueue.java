package com.belrorix.camerakit.internal;

/**
 * The camera SDK's event queue as FileLockedLoader.load hands it out: the queue's handler, the
 * byte counter its converter counts into, and the closer that releases the handler and the lock.
 */
public final class LoadedQueue {
    public final Object iterable;
    public final Object counter;
    public final Object closer;

    public LoadedQueue(Object iterable, Object counter, Object closer) {
        this.iterable = iterable;
        this.counter = counter;
        this.closer = closer;
    }
}
