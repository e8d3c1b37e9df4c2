/*
 * Runs scheduled tasks on an Android Handler and tags each posted message with this worker, so
 * cancel can remove all of its pending messages at once.
 */
package com.belrorix.camerakit.internal;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends SchedulerWorker {
    public final Handler handler;
    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Cancellable3 schedule(Runnable run, long delay, TimeUnit unit) {
        NoOpCancellable task = NoOpCancellable.INSTANCE;
        // The unit is checked before the disposed flag, so a null unit throws even on a cancelled
        // worker.
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        if (disposed) {
            return task;
        } else {
            HandlerTask scheduled = new HandlerTask(handler, run, 1);
            Message message = Message.obtain(handler, scheduled);
            message.obj = this;
            message.setAsynchronous(true);
            // The delay is truncated to whole milliseconds; for example, 1500 microseconds becomes
            // 1 ms.
            handler.sendMessageDelayed(message, unit.toMillis(delay));
            // Checked again because cancel may run between the first check and the post.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return task;
            } else {
                return scheduled;
            }
        }
    }

    @Override
    public final void cancel() {
        disposed = true;
        handler.removeCallbacksAndMessages(this);
    }

    @Override
    public final boolean isCancelled() {
        return disposed;
    }
}
