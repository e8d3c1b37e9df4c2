// The SDK's callsite-tagging executor: runs work on the given pool, each task tagged with the callsite.
package com.belrorix.camerakit.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Hands each task to the pool wrapped in a CallsiteRunnable that carries this executor's context,
 * so work submitted here is tagged with the context it was submitted from.
 */
public final class ContextExecutor implements Executor {
    public final ThreadPoolExecutor delegate;
    public final EventRequest context;

    public ContextExecutor(ThreadPoolExecutor delegate, EventRequest context) {
        RuntimeChecks.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public void execute(Runnable runnable) {
        RuntimeChecks.checkNotNullParameter(runnable, "command");
        // A task that is already a CallsiteRunnable goes on as it is, so it keeps the context it
        // already carries and is not wrapped a second time.
        if (!(runnable instanceof CallsiteRunnable)) {
            runnable = new CallsiteRunnable(runnable, this.context);
        }
        this.delegate.execute(runnable);
    }
}
