/*
 * Stand-in for Glide's disk cache write lock (an internal class of Glide, not public API): the lock
 * of one cache key and how many threads want it.
 */
package locks;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
