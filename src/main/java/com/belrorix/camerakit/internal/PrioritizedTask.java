/*
 * Orders Runnables by executeAt, earliest first, breaking ties by the lower sequenceNumber.
 */
package com.belrorix.camerakit.internal;

public final class PrioritizedTask implements Comparable {

    public final long executeAt;
    public final Runnable task;
    public volatile boolean cancelled;
    public final int sequenceNumber;

    public PrioritizedTask(Runnable task, Long executeAt, int sequenceNumber) {
        this.task = task;
        this.executeAt = (long)executeAt;
        this.sequenceNumber = sequenceNumber;
    }

    @Override  // java.lang.Comparable
    public final int compareTo(Object other) {
        int result = Long.compare(this.executeAt, ((PrioritizedTask)other).executeAt);
        // Example: two tasks both at executeAt 100 with sequence numbers 4 and 7 compare by
        // sequence, so the one numbered 4 sorts first.
        return result == 0 ? Integer.compare(this.sequenceNumber, ((PrioritizedTask)other).sequenceNumber) : result;
    }
}
