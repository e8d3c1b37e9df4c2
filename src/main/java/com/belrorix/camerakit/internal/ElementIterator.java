// Stands for the camera SDK's iterator over its linked queue: each step takes the next element off the queue.
package com.belrorix.camerakit.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ElementIterator implements Iterator {
    public final TaskDispatcher3 queue;

    public ElementIterator(TaskDispatcher3 queue) {
        this.queue = queue;
    }

    @Override
    public boolean hasNext() {
        return !this.queue.isEmpty();
    }

    @Override
    public Object next() {
        Object value = this.queue.poll();
        if (value == null) {
            throw new NoSuchElementException();
        }
        return value;
    }
}
