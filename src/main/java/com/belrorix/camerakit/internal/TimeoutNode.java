// Stands for the camera SDK's I/O watchdog queue (the timeouts that wait for the watchdog, ordered by deadline): head is the queue's sentinel, lock guards the queue and condition wakes the watchdog.
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class TimeoutNode {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    /** How long the watchdog waits on an empty queue before it gives up. */
    public static final long idleTimeoutMillis = 60_000L;
    public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
    public static TimeoutNode head;

    public TimeoutNode next;
    /** System.nanoTime() at which this timeout is reached. */
    public long timeoutAt;
}
