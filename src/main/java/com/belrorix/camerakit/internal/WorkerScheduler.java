/*
 * Acts as a scheduler worker with two modes chosen by constructor. Mode 0 asks a boolean supplier
 * on each schedule call and forwards the task to the main worker when it is true, or to a
 * trampoline worker when it is false. Disposal goes through a composite built from both workers.
 * Mode 1 runs nothing itself: it wraps each task and emits it into a serialized subscriber,
 * returning the wrapper as the task handle. Its dispose completes that subscriber and releases
 * both the wrapper's resources and the worker exactly once.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WorkerScheduler extends SchedulerWorker {
    public final int variant;
    public final SchedulerWorker scheduler;
    /**
     * A TrampolineScheduler in mode 0, a DisposableWrapper in mode 1.
     */
    public final Object fallback;
    /**
     * A CompositeDisposable of both workers in mode 0, an AtomicBoolean disposal flag in mode 1.
     */
    public final Object state;
    /**
     * The boolean supplier in mode 0, the serialized subscriber that receives tasks in mode 1.
     */
    public final Object target;

    public WorkerScheduler(ValueProvider3 emitter, SchedulerWorker scheduler2, TrampolineScheduler trampolineScheduler) {
        super();
        this.variant = 0;
        this.target = (AbstractSupplier) emitter;
        this.scheduler = scheduler2;
        this.fallback = trampolineScheduler;
        this.state = new CompositeDisposable(scheduler2, trampolineScheduler);
    }

    public WorkerScheduler(SerializedSubscriber serializedSubscriber, SchedulerWorker scheduler2, DisposableWrapper disposableWrapper) {
        super();
        this.variant = 1;
        this.target = serializedSubscriber;
        this.scheduler = scheduler2;
        this.fallback = disposableWrapper;
        this.state = new AtomicBoolean();
    }

    @Override // com.belrorix.camerakit.internal.SchedulerWorker
    public final Cancellable3 schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(timeUnit, "unit");
                // The supplier is read on each call, so tasks scheduled before and after its value
                // changes can land on different workers.
                return (((Boolean) ((ValueProvider3) (AbstractSupplier) this.target).getValue2()).booleanValue() ? this.scheduler : (TrampolineScheduler) this.fallback).schedule(runnable, j, timeUnit);
            default:
                Intrinsics.checkNotNullParameter(timeUnit, "unit");
                // The delay and unit travel inside the TimedTask; whatever consumes the subscriber
                // decides when it runs.
                TimedTask timedTask = new TimedTask(runnable, j, timeUnit);
                ((SerializedSubscriber) this.target).onNext(timedTask);
                return timedTask;
        }
    }

    @Override // com.belrorix.camerakit.internal.SchedulerWorker
    public final Cancellable3 schedule(Runnable runnable) {
        switch (this.variant) {
            case 0:
                Cancellable3 scheduleDirect = (((Boolean) ((ValueProvider3) (AbstractSupplier) this.target).getValue2()).booleanValue() ? this.scheduler : (TrampolineScheduler) this.fallback).schedule(runnable);
                // A null handle from the chosen worker throws here instead of reaching the caller.
                Intrinsics.checkNotNullExpressionValue(scheduleDirect, "worker.schedule(run)");
                return scheduleDirect;
            default:
                RunnableCompletable runnableCompletable = new RunnableCompletable(runnable);
                ((SerializedSubscriber) this.target).onNext(runnableCompletable);
                return runnableCompletable;
        }
    }

    @Override // com.belrorix.camerakit.internal.Cancellable3
    public final boolean isDisposed() {
        switch (this.variant) {
            case 0:
                return ((CompositeDisposable) this.state).disposed;
            default:
                return ((AtomicBoolean) this.state).get();
        }
    }

    @Override // com.belrorix.camerakit.internal.Cancellable3
    public final void dispose() {
        switch (this.variant) {
            case 0:
                ((CompositeDisposable) this.state).dispose();
                return;
            default:
                // The compare-and-set lets only the first of several, possibly concurrent, dispose
                // calls complete the subscriber, so no task is emitted after completion by this
                // path.
                if (((AtomicBoolean) this.state).compareAndSet(false, true)) {
                    ((SerializedSubscriber) this.target).onComplete();
                    ((CompositeDisposable) ((DisposableWrapper) this.fallback).state).dispose();
                    this.scheduler.dispose();
                    return;
                }
                return;
        }
    }
}
