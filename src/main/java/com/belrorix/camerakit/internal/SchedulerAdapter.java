// Stands for the camera SDK's own reactive library: the scheduler over an executor; each worker runs its tasks on the executor one at a time, in order, and delayed tasks wait on the executor itself when it can schedule, else on a shared timer thread.
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SchedulerAdapter extends Scheduler {
    /** Holds delayed tasks for executors that cannot schedule themselves. */
    static final ScheduledExecutorService DELAYER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "camerakit-executor-delay");
        thread.setDaemon(true);
        return thread;
    });

    public final Executor executor;

    public SchedulerAdapter(Executor executor) {
        this.executor = executor;
    }

    @Override
    public SchedulerWorker createWorker() {
        // Each worker has its own queue, so tasks keep their order within one worker but not
        // across workers of the same executor.
        return new ExecutorWorker(this.executor);
    }

    static final class ExecutorWorker extends SchedulerWorker implements Runnable {
        final Executor executor;
        final ConcurrentLinkedQueue<Task> queue = new ConcurrentLinkedQueue<>();
        /**
         * Counts enqueue calls that have not yet been drained; only the call that moves it from 0
         * hands the worker to the executor, so at most one drain runs at a time.
         */
        final AtomicInteger wip = new AtomicInteger();
        volatile boolean cancelled;

        ExecutorWorker(Executor executor) {
            this.executor = executor;
        }

        @Override
        public Cancellable3 schedule(Runnable runnable, long delay, TimeUnit unit) {
            if (this.cancelled) {
                return EmptyDisposable.INSTANCE;
            }
            Task task = new Task(runnable);
            // A zero or negative delay skips the timer and queues the task at once.
            if (delay <= 0) {
                enqueue(task);
                return task;
            }
            ScheduledExecutorService timer = this.executor instanceof ScheduledExecutorService
                    ? (ScheduledExecutorService) this.executor : DELAYER;
            try {
                // When the delay is due, the timer only moves the task into the queue, so it still
                // waits behind earlier tasks. Keeping the future lets Task.cancel stop the pending
                // timer entry.
                task.future = timer.schedule(() -> enqueue(task), delay, unit);
            } catch (RejectedExecutionException error) {
                // A rejecting timer ends the worker: later schedule calls return EmptyDisposable
                // and queue nothing.
                this.cancelled = true;
                Plugins.onError(error);
                return EmptyDisposable.INSTANCE;
            }
            return task;
        }

        void enqueue(Task task) {
            if (this.cancelled) {
                return;
            }
            this.queue.offer(task);
            if (this.wip.getAndIncrement() == 0) {
                try {
                    this.executor.execute(this);
                } catch (RejectedExecutionException error) {
                    // If the executor refuses the drain, the worker is cancelled and every queued
                    // task is dropped unrun.
                    this.cancelled = true;
                    this.queue.clear();
                    Plugins.onError(error);
                }
            }
        }

        /** Runs the queued tasks in order until none is left. */
        @Override
        public void run() {
            // Example: if two enqueues arrive during a drain, wip goes from 1 to 3. addAndGet(-1)
            // gives 2, so the loop drains again, and addAndGet(-2) then gives 0 and it exits.
            int missed = 1;
            do {
                Task task;
                while ((task = this.queue.poll()) != null) {
                    // Cancellation is checked before each task, so tasks still queued after a
                    // cancel are cleared, not run.
                    if (this.cancelled) {
                        this.queue.clear();
                        return;
                    }
                    task.run();
                }
                missed = this.wip.addAndGet(-missed);
            } while (missed != 0);
        }

        @Override
        public void cancel() {
            if (!this.cancelled) {
                this.cancelled = true;
                // The increment claims the drain slot. If no drain was running, the queue is
                // cleared here; otherwise the running drain sees the flag and clears it.
                if (this.wip.getAndIncrement() == 0) {
                    this.queue.clear();
                }
            }
        }

        @Override
        public boolean isCancelled() {
            return this.cancelled;
        }
    }

    /** One scheduled task; cancelling it before it runs keeps it from running. */
    static final class Task extends AtomicBoolean implements Runnable, Cancellable3 {
        final Runnable action;
        volatile Future<?> future;

        Task(Runnable action) {
            this.action = action;
        }

        @Override
        public void run() {
            // The boolean is true once the task is cancelled or has run, so a cancelled task is
            // skipped, and a finished task also reports isCancelled as true.
            if (!get()) {
                try {
                    this.action.run();
                } finally {
                    lazySet(true);
                }
            }
        }

        @Override
        public void cancel() {
            set(true);
            Future<?> pending = this.future;
            if (pending != null) {
                // This removes a delayed task's pending timer entry without interrupting an
                // enqueue that is already under way.
                pending.cancel(false);
            }
        }

        @Override
        public boolean isCancelled() {
            return get();
        }
    }
}
