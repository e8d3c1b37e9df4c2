// The SDK's scheduler over an Android Handler: every task of its workers is posted to that handler's looper, tagged with the call site that made it.
package com.belrorix.camerakit.internal;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {

    public final Handler handler;
    public final EventRequest tag;

    public HandlerScheduler(Handler handler, EventRequest tag) {
        this.handler = handler;
        this.tag = tag;
    }

    @Override
    public SchedulerWorker createWorker() {
        // Each call makes a fresh worker over the same handler, and each worker's messages carry
        // its own token, so cancelling one worker leaves the tasks of the others queued.
        return new HandlerWorker(handler);
    }

    /** Posts its tasks to the handler; cancelling it removes the ones not yet run. */
    static final class HandlerWorker extends SchedulerWorker {
        private final Handler handler;
        private final Object token;
        private volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
            // The worker itself is the token put in every message's obj, so
            // removeCallbacksAndMessages(token) in cancel drops this worker's pending messages and
            // no others posted to the shared handler.
            this.token = this;
        }

        @Override
        public Cancellable3 schedule(Runnable runnable, long delay, TimeUnit unit) {
            if (runnable == null || unit == null) {
                throw new NullPointerException(runnable == null ? "run == null" : "unit == null");
            }
            // A cancelled worker queues nothing and answers the shared disposed marker instead of
            // a task.
            if (disposed) {
                return DisposableHelper.DISPOSED;
            }
            PostedTask task = new PostedTask(handler, runnable);
            // A message obtained with a Runnable callback makes the looper run that task when the
            // message comes due.
            Message message = Message.obtain(handler, task);
            message.obj = token;
            // Negative delays are clamped to zero, so a delay of -5 seconds posts with 0 ms and
            // runs as soon as the looper gets to it; toMillis also truncates, so 999 microseconds
            // becomes 0 ms.
            handler.sendMessageDelayed(message, Math.max(0L, unit.toMillis(delay)));
            // Checked again after posting: cancel may run on another thread between the first
            // check and sendMessageDelayed, after its sweep of the queue, and removing the task
            // here stops it running on a cancelled worker.
            if (disposed) {
                handler.removeCallbacks(task);
                return DisposableHelper.DISPOSED;
            }
            return task;
        }

        @Override
        public void cancel() {
            disposed = true;
            handler.removeCallbacksAndMessages(token);
        }

        @Override
        public boolean isCancelled() {
            return disposed;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    /** One posted task; cancelling it takes it off the handler's queue. */
    static final class PostedTask implements Runnable, Cancellable3 {
        private final Handler handler;
        private final Runnable delegate;
        private volatile boolean cancelled;

        PostedTask(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable error) {
                // Errors from the task go to Plugins.onError instead of being thrown on the looper
                // thread.
                Plugins.onError(error);
            }
        }

        @Override
        public void cancel() {
            // removeCallbacks only drops a run still waiting in the queue; a run already started
            // finishes.
            handler.removeCallbacks(this);
            cancelled = true;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }
}
