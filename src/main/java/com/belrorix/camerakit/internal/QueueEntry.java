// The camera SDK's task for its task queues: a named unit of work whose run returns the delay in milliseconds before
// it runs again, or -1 when it is done.
package com.belrorix.camerakit.internal;

public abstract class QueueEntry {
    public final String name;
    /** The queue this task is scheduled on, set when it is scheduled. */
    public TaskQueue queue;

    public QueueEntry(String name) {
        this.name = name;
    }

    /** Runs the task once. Tasks written against execute() run through it. */
    public long runOnce() {
        return execute();
    }

    /** The same single run under the name some tasks override. */
    public long execute() {
        throw new UnsupportedOperationException(this.name + " overrides neither runOnce() nor execute()");
    }

    @Override
    public String toString() {
        return this.name;
    }
}
