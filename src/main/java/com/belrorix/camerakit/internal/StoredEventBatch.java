// The read side of one stored per-type event queue as EventReadTask reads it (shape read from its calls): the queue's
// store with the count of events it held when the session opened, and an iterator that parses those events in order.
package com.belrorix.camerakit.internal;

import java.util.Iterator;

public final class StoredEventBatch implements Iterable {
    public final StoredEventQueue queue;
    public final Store store;

    public StoredEventBatch(StoredEventQueue queue) {
        this.queue = queue;
        this.store = new Store(queue.queueFile.elementCount);
    }

    @Override
    public Iterator iterator() {
        return new EventIterator(queue.iterator());
    }

    /** What the queue's file held when it was opened. */
    public static final class Store {
        public final int count;

        public Store(int count) {
            this.count = count;
        }
    }
}
