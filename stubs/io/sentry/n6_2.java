// Stand-in for Sentry's bounded synchronized FIFO queue (minified io.sentry.n6_2): the cached-envelope
// paths a directory processor has already handled; when full, the oldest path drops out.
package io.sentry;

import java.util.AbstractQueue;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

public final class n6_2 extends AbstractQueue<Object> {
    private final ArrayDeque<Object> items = new ArrayDeque<>();
    private final int capacity;

    public n6_2(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public synchronized boolean offer(Object item) {
        if (this.items.size() >= this.capacity) {
            this.items.poll();
        }
        return this.items.offer(item);
    }

    @Override
    public synchronized Object poll() {
        return this.items.poll();
    }

    @Override
    public synchronized Object peek() {
        return this.items.peek();
    }

    @Override
    public synchronized int size() {
        return this.items.size();
    }

    @Override
    public synchronized boolean contains(Object item) {
        return this.items.contains(item);
    }

    @Override
    public synchronized Iterator<Object> iterator() {
        return new ArrayList<>(this.items).iterator();
    }
}
