/*
 * Lets one thread run queued tasks: execute appends to this queue and wakes the thread parked in
 * runTasks, which then drains the queue. runner holds the parked thread, null, or SHUTDOWN_MARKER
 * once shutdown has started. After that point, the caller of shutdown drains whatever remains.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ParkingExecutor extends ConcurrentLinkedQueue implements Executor {

    public static final Logger LOG = Logger.getLogger(ParkingExecutor.class.getName());
    public static final Object SHUTDOWN_MARKER = new Object();
    public volatile Object runner;

    public final void runTasks() throws InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        Runnable runnable = (Runnable) poll();
        // The runner is published before the re-poll below, and execute adds its task before
        // reading runner, so a task queued in between is seen by one side and not lost.
        if (runnable == null) {
            // Park the calling thread until a task is queued.
            this.runner = Thread.currentThread();
            try {
                while (true) {
                    runnable = (Runnable) poll();
                    if (runnable != null) {
                        break;
                    }
                    // park may return without an unpark, so the queue is polled again; an
                    // interrupt while parked is turned into InterruptedException.
                    LockSupport.park(this);
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }
                }
            } finally {
                this.runner = null;
            }
        }
        do {
            try {
                runnable.run();
            } catch (Throwable th) {
                LOG.log(Level.WARNING, "Runnable threw exception", th);
            }
            runnable = (Runnable) poll();
        } while (runnable != null);
    }

    @Override
    public final void execute(Runnable runnable) {
        add(runnable);
        Object obj = this.runner;
        if (obj != SHUTDOWN_MARKER) {
            // When no thread is parked, runner is null, and unparking null does nothing.
            LockSupport.unpark((Thread) obj);
        } else if (remove(runnable) && ExecutorFlags.rejectOnShutdown) {
            throw new RejectedExecutionException();
        }
    }

    public final void shutdown() {
        this.runner = SHUTDOWN_MARKER;
        while (true) {
            Runnable runnable = (Runnable) poll();
            if (runnable == null) {
                return;
            }
            try {
                runnable.run();
            } catch (Throwable th) {
                LOG.log(Level.WARNING, "Runnable threw exception", th);
            }
        }
    }
}
