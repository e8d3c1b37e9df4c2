/*
 * Stand-in for Glide's disk cache write lock pool (an internal class of Glide, not public API):
 * keeps up to a given number of released objects for reuse.
 */
package pool;

import java.util.ArrayDeque;

public final class ObjectPool {
    private final int capacity;
    private final ArrayDeque<Object> pool = new ArrayDeque<>();

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }

    /** A released object, or null when none is kept. */
    public synchronized Object poll() {
        return pool.poll();
    }

    public synchronized void offer(Object value) {
        if (pool.size() < capacity) {
            pool.offer(value);
        }
    }
}
