package com.belrorix.camerakit.internal;

import android.os.Handler;

/**
 * The SDK's task scheduled on an Android handler (kind 1, as HandlerWorker makes it): runs the
 * runnable it wraps, reporting what it throws, and cancelling takes it off the handler.
 */
public final class HandlerTask implements Runnable, Cancellable3 {
    public final int kind;
    public final Handler handler;
    public final Runnable delegate;
    public volatile boolean disposed;

    public HandlerTask(Handler handler, Runnable delegate, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        try {
            this.delegate.run();
        } catch (Throwable error) {
            Plugins.onError(error);
        }
    }

    @Override
    public final void cancel() {
        this.handler.removeCallbacks(this);
        this.disposed = true;
    }

    @Override
    public final boolean isCancelled() {
        return this.disposed;
    }
}
