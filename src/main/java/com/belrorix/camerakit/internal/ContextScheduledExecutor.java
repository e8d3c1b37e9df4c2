/*
 * Wraps a ScheduledThreadPoolExecutor so that runnables passed to execute and to the schedule
 * methods run inside a CallsiteRunnable carrying an EventRequest, and scheduled callables run
 * inside a ContextPropagatingCallable. The request is this executor's context unless the task is a
 * ReleasingRunnable around a CallsiteRunnable, whose callsite is reused instead. submit, invokeAll
 * and invokeAny forward to the delegate unchanged. Shutdown state lives in a local flag:
 * shutdown() sets it and then stops the delegate, isShutdown() reads the flag, and isTerminated()
 * asks the delegate.
 */
package com.belrorix.camerakit.internal;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ContextScheduledExecutor implements ScheduledExecutorService {
    /**
     * Default request attached to wrapped tasks when the task does not carry a callsite of its
     * own.
     */
    public final EventRequest context;
    /**
     * Pool that runs every task; any wrapping is done before work is handed to it.
     */
    public final ScheduledThreadPoolExecutor delegate;
    /**
     * Set only by shutdown(); execute() checks it and isShutdown() reports it, independent of the
     * delegate's own state.
     */
    public final AtomicBoolean shutdownFlag;

    public ContextScheduledExecutor(ScheduledThreadPoolExecutor scheduledThreadPoolExecutor, EventRequest eventRequest) {
        RuntimeChecks.checkNotNullParameter(scheduledThreadPoolExecutor, "delegate");
        this.delegate = scheduledThreadPoolExecutor;
        this.context = eventRequest;
        this.shutdownFlag = new AtomicBoolean();
    }

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) {
        RuntimeChecks.checkNotNullParameter(timeUnit, "unit");
        return false;
    }

    @Override
    public final void execute(Runnable runnable) {
        RuntimeChecks.checkNotNullParameter(runnable, "command");
        // Once shutdown() has set the flag, the command is dropped here without reaching the
        // delegate and without raising an error.
        if (this.shutdownFlag.get()) {
            return;
        }
        // A task that is already a CallsiteRunnable keeps its own callsite, so wrapping twice
        // never stacks CallsiteRunnables.
        if (!(runnable instanceof CallsiteRunnable)) {
            EventRequest eventRequest = this.context;
            // For a ReleasingRunnable whose action is a CallsiteRunnable, the inner callsite wins
            // over this.context. For example, a ReleasingRunnable around CallsiteRunnable(task, X)
            // becomes CallsiteRunnable(releasing, X), and the ReleasingRunnable stays the task
            // that runs.
            if (runnable instanceof ReleasingRunnable) {
                Runnable runnable2 = ((ReleasingRunnable) runnable).action;
                if (runnable2 instanceof CallsiteRunnable) {
                    CallsiteRunnable callsiteRunnable = (CallsiteRunnable) runnable2;
                    eventRequest = callsiteRunnable.callsite;
                }
            }
            runnable = new CallsiteRunnable(runnable, eventRequest);
        }
        this.delegate.execute(runnable);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return this.shutdownFlag.get();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final ScheduledFuture schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        RuntimeChecks.checkNotNullParameter(runnable, "command");
        RuntimeChecks.checkNotNullParameter(timeUnit, "unit");
        // Same wrapping rule as execute(); whether the task is accepted after shutdown() is left
        // to the delegate.
        if (!(runnable instanceof CallsiteRunnable)) {
            EventRequest eventRequest = this.context;
            if (runnable instanceof ReleasingRunnable) {
                Runnable runnable2 = ((ReleasingRunnable) runnable).action;
                if (runnable2 instanceof CallsiteRunnable) {
                    CallsiteRunnable callsiteRunnable = (CallsiteRunnable) runnable2;
                    eventRequest = callsiteRunnable.callsite;
                }
            }
            runnable = new CallsiteRunnable(runnable, eventRequest);
        }
        ScheduledFuture<?> schedule = this.delegate.schedule(runnable, j, timeUnit);
        // The delegate's future is returned as is, so cancelling it cancels the wrapped task.
        RuntimeChecks.checkNotNullExpressionValue(schedule, "delegate.schedule(wrapped, delay, unit)");
        return schedule;
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long j, long j0, TimeUnit timeUnit) {
        RuntimeChecks.checkNotNullParameter(runnable, "command");
        RuntimeChecks.checkNotNullParameter(timeUnit, "unit");
        // The wrapper is built once here, so every periodic run executes the same CallsiteRunnable
        // with the same request.
        if (!(runnable instanceof CallsiteRunnable)) {
            EventRequest eventRequest = this.context;
            if (runnable instanceof ReleasingRunnable) {
                Runnable runnable2 = ((ReleasingRunnable) runnable).action;
                if (runnable2 instanceof CallsiteRunnable) {
                    CallsiteRunnable callsiteRunnable = (CallsiteRunnable) runnable2;
                    eventRequest = callsiteRunnable.callsite;
                }
            }
            runnable = new CallsiteRunnable(runnable, eventRequest);
        }
        ScheduledFuture<?> scheduledFuture0 = this.delegate.scheduleAtFixedRate(runnable, j, j0, timeUnit);
        RuntimeChecks.checkNotNullExpressionValue(scheduledFuture0, "delegate.scheduleAtFixed\u2026itialDelay, period, unit)");
        return scheduledFuture0;
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long j, long j0, TimeUnit timeUnit) {
        RuntimeChecks.checkNotNullParameter(runnable, "command");
        RuntimeChecks.checkNotNullParameter(timeUnit, "unit");
        // As in scheduleAtFixedRate, one wrapper is reused by every repetition; only the timing
        // rule differs.
        if (!(runnable instanceof CallsiteRunnable)) {
            EventRequest eventRequest = this.context;
            if (runnable instanceof ReleasingRunnable) {
                Runnable runnable2 = ((ReleasingRunnable) runnable).action;
                if (runnable2 instanceof CallsiteRunnable) {
                    CallsiteRunnable callsiteRunnable = (CallsiteRunnable) runnable2;
                    eventRequest = callsiteRunnable.callsite;
                }
            }
            runnable = new CallsiteRunnable(runnable, eventRequest);
        }
        ScheduledFuture<?> scheduledFuture0 = this.delegate.scheduleWithFixedDelay(runnable, j, j0, timeUnit);
        RuntimeChecks.checkNotNullExpressionValue(scheduledFuture0, "delegate.scheduleWithFix\u2026nitialDelay, delay, unit)");
        return scheduledFuture0;
    }

    @Override
    public final void shutdown() {
        // The flag is set before the delegate is touched, so execute() starts dropping commands at
        // once.
        this.shutdownFlag.set(true);
        // Skipping a delegate that is already shut down means a repeat call leaves it alone.
        if (!this.delegate.isShutdown()) {
            this.delegate.shutdown();
        }
    }

    @Override
    public final List shutdownNow() {
        List list = Collections.EMPTY_LIST;
        RuntimeChecks.checkNotNullExpressionValue(list, "emptyList()");
        return list;
    }

    @Override
    public final Future submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    @Override
    public final List invokeAll(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, j, timeUnit);
    }

    @Override
    public final Object invokeAny(Collection collection, long j, TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
        return this.delegate.invokeAny(collection, j, timeUnit);
    }

    @Override
    public final Future submit(Runnable runnable, Object object) {
        return this.delegate.submit(runnable, object);
    }

    @Override
    public final Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long j, TimeUnit timeUnit) {
        RuntimeChecks.checkNotNullParameter(callable, "callable");
        RuntimeChecks.checkNotNullParameter(timeUnit, "unit");
        // Callables always get the executor's context; unlike runnables, no inner callsite is
        // looked for. A callable that is already wrapped passes through unchanged.
        if (!(callable instanceof ContextPropagatingCallable)) {
            callable = new ContextPropagatingCallable(callable, this.context);
        }
        ScheduledFuture<?> schedule = this.delegate.schedule(callable, j, timeUnit);
        RuntimeChecks.checkNotNullExpressionValue(schedule, "delegate.schedule(wrapped, delay, unit)");
        return schedule;
    }
}
