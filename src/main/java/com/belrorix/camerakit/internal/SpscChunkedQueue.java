package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * An unbounded queue between one producer and one consumer; the capacity hint is the size a
 * stream operator expects.
 */
public final class SpscChunkedQueue implements SimpleQueue {
    public final int capacityHint;
    private final ConcurrentLinkedQueue<Object> items = new ConcurrentLinkedQueue<>();

    public SpscChunkedQueue(int capacityHint) {
        this.capacityHint = capacityHint;
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public boolean offer(Object value) {
        if (value == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        return items.offer(value);
    }

    @Override
    public Object poll() {
        return items.poll();
    }
}
