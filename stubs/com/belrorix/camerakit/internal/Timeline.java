// Stands for the camera SDK's I/O timeout base (sources, sinks and sockets check it while they block): a timeout, a deadline and a cancel flag; NONE never times out.
package com.belrorix.camerakit.internal;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeline {
    public static final Timeline NONE = new Timeline() {
        @Override
        public Timeline timeout(long nanos) {
            return this;
        }

        @Override
        public Timeline deadline(long duration, TimeUnit unit) {
            return this;
        }

        @Override
        public void throwIfReached() {
        }
    };

    private long timeoutNanos;
    private boolean hasDeadline;
    private long deadlineNanoTime;
    private volatile boolean cancelled;

    /** The longest one blocking operation may wait, in nanoseconds; 0 waits without limit. */
    public Timeline timeout(long nanos) {
        if (nanos < 0) {
            throw new IllegalArgumentException("timeout < 0: " + nanos);
        }
        this.timeoutNanos = nanos;
        return this;
    }

    public Timeline withTimeout(long nanos) {
        return timeout(nanos);
    }

    public Timeline withTimeoutUnit(long timeout, TimeUnit unit) {
        return timeout(unit.toNanos(timeout));
    }

    public long timeoutNanos() {
        return this.timeoutNanos;
    }

    public Timeline clearTimeout() {
        this.timeoutNanos = 0;
        return this;
    }

    /** Ends every operation after duration from now, however many there are. */
    public Timeline deadline(long duration, TimeUnit unit) {
        if (duration <= 0) {
            throw new IllegalArgumentException("duration <= 0: " + duration);
        }
        this.hasDeadline = true;
        this.deadlineNanoTime = System.nanoTime() + unit.toNanos(duration);
        return this;
    }

    public boolean hasDeadline() {
        return this.hasDeadline;
    }

    public long deadlineNanoTime() {
        if (!this.hasDeadline) {
            throw new IllegalStateException("No deadline");
        }
        return this.deadlineNanoTime;
    }

    public Timeline clearDeadline() {
        this.hasDeadline = false;
        return this;
    }

    /** Makes the operation that checks this next stop. */
    public void cancel() {
        this.cancelled = true;
    }

    /** Throws when this was cancelled, the thread was interrupted or the deadline passed. */
    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        if (this.cancelled) {
            throw new InterruptedIOException("canceled");
        }
        if (this.hasDeadline && this.deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}
