// The camera SDK's task runner: it holds the entries (QueueEntry) of its queues (TaskQueue) that are due, and runs them
// on its backend's executor, where a DispatchTask of kind 0 drains them one by one.
package com.belrorix.camerakit.internal;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class EventQueue {
    public static final Logger logger = Logger.getLogger(EventQueue.class.getName());

    public final Backend backend;
    public final Attributes attributes;
    private final ArrayDeque<QueueEntry> ready = new ArrayDeque<>();

    public EventQueue(Backend backend, Attributes attributes) {
        this.backend = backend;
        this.attributes = attributes;
    }

    /** The next entry that is due, taken off the runner, or null when none is; callers hold the runner's monitor. */
    public QueueEntry nextEntry() {
        return ready.poll();
    }

    /** Runs the entry once; an entry that asks to run again is due again after the delay it answers (ms). */
    public static void runEntry(EventQueue runner, QueueEntry entry) {
        long delayMs = entry.runOnce();
        if (delayMs == -1L) {
            return;
        }
        runner.backend.executor.schedule(() -> {
            synchronized (runner) {
                runner.ready.add(entry);
            }
            runner.backend.executor.execute(new DispatchTask(runner, 0));
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    /** Where the runner's work runs. */
    public static final class Backend {
        public final ScheduledThreadPoolExecutor executor;

        public Backend(ScheduledThreadPoolExecutor executor) {
            this.executor = executor;
        }
    }
}
