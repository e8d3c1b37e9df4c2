// The camera SDK's task queue of its task runner: the queue a QueueEntry is scheduled on, with the runner that drains it.
package com.belrorix.camerakit.internal;

public final class TaskQueue {
    public final EventQueue runner;
    public final String name;

    public TaskQueue(EventQueue runner, String name) {
        this.runner = runner;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
