/*
 * Runnable that can be cancelled before it runs. The inherited boolean becomes true once the task
 * is cancelled or has finished, and run skips the delegate whenever that flag is already set.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RunnableDisposable extends AtomicBoolean implements Runnable, Cancellable3 {
    public final Runnable delegate;

    public RunnableDisposable(Runnable runnable) {
        this.delegate = runnable;
    }

    @Override
    public final void cancel() {
        lazySet(true);
    }

    @Override
    public final void run() {
        if (!get()) {
            try {
                delegate.run();
            } catch (Throwable th) {
                // Failures are reported to Plugins and then rethrown, while the finally block
                // still marks the task done.
                Plugins.onError(th);
                throw th;
            } finally {
                lazySet(true);
            }
        }
    }

    @Override
    public final boolean isCancelled() {
        return get();
    }
}
