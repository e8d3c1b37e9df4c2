// Stands for the SDK's RPC synchronization context: runs queued tasks one at a time, in order, on whichever thread drains the queue.
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class SerializingExecutor implements Executor {
    public final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
    /** Tasks waiting to run; add to it, then drain. */
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
    public final AtomicReference<Thread> drainingThread = new AtomicReference<>();

    public SerializingExecutor(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        if (uncaughtExceptionHandler == null) {
            throw new NullPointerException("uncaughtExceptionHandler");
        }
        this.uncaughtExceptionHandler = uncaughtExceptionHandler;
    }

    /** Queues task without running it. */
    @SuppressWarnings("unchecked")
    public void enqueue(Runnable task) {
        if (task == null) {
            throw new NullPointerException("runnable is null");
        }
        this.queue.add(task);
    }

    /** Runs every queued task unless another thread is already draining; a failing task goes to the handler. */
    public void drain() {
        do {
            if (!this.drainingThread.compareAndSet(null, Thread.currentThread())) {
                return;
            }
            try {
                Object task;
                while ((task = this.queue.poll()) != null) {
                    try {
                        ((Runnable) task).run();
                    } catch (Throwable error) {
                        this.uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), error);
                    }
                }
            } finally {
                this.drainingThread.set(null);
            }
            // A task queued after the loop ended and before the draining thread was cleared runs now.
        } while (!this.queue.isEmpty());
    }

    @Override
    public void execute(Runnable task) {
        enqueue(task);
        drain();
    }

    /** Fails unless called from a task this context is running. */
    public void checkOnSerialThread() {
        if (Thread.currentThread() != this.drainingThread.get()) {
            throw new IllegalStateException("Not called from the SynchronizationContext");
        }
    }

    /** Same check as checkOnSerialThread. */
    public void checkInContext() {
        checkOnSerialThread();
    }
}
