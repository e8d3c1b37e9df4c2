/*
 * Scheduler that hands out workers of actualScheduler but routes each new worker through a shared
 * queue, whose merged stream is consumed by a BoundedSubscriber given maxConcurrency. createWorker
 * wraps a fresh real worker in a WorkerScheduler with its own processor and pushes a matching
 * WorkerTask onto workerQueue. The queue disposable is the state that cancel and isCancelled act
 * on. Delayed and periodic work first waits on delayScheduler and then runs a ScheduledRunnable2
 * that refers back to this scheduler, while non-positive delays use the base Scheduler behavior.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class BoundedScheduler extends Scheduler implements Cancellable3 {

    /**
     * Supplies the real worker that each WorkerScheduler from createWorker wraps.
     */
    public final Scheduler actualScheduler;

    /**
     * Disposable handed to the BoundedSubscriber; cancel disposes it and isCancelled reads it.
     */
    public final SequentialDisposable queue;

    /**
     * Each createWorker call emits one WorkerTask here, and the constructor's flatMap over this
     * stream feeds the BoundedSubscriber.
     */
    public final SerializedSubscriber workerQueue;

    /**
     * Used only to wait out positive delays; it is not null-checked here but is checked at each
     * use in schedule and schedulePeriodically.
     */
    public final Scheduler delayScheduler;

    public BoundedScheduler(int maxConcurrency, Scheduler scheduler, Scheduler delayScheduler) {
        Intrinsics.checkNotNullParameter(scheduler, "actualScheduler");
        this.actualScheduler = scheduler;
        // One buffer size serves as the processor capacity and both flatMap limits.
        int bufferSize = Observer.DEFAULT_BUFFER_SIZE;
        MulticastProcessor processor = new MulticastProcessor(bufferSize);
        this.workerQueue = new SerializedSubscriber(processor);
        Observer merged = Observer.from(this.workerQueue).flatMap(SharedUtils.defaultRunner, bufferSize, bufferSize);
        // maxConcurrency is validated before anything subscribes, so a bad value fails before the
        // merged stream starts.
        Logger2.checkPositive(maxConcurrency, "maxConcurrency");
        SequentialDisposable queue = new SequentialDisposable(0);
        try {
            merged.subscribe(new BoundedSubscriber(queue, maxConcurrency));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            // A failure other than NullPointerException is checked for fatal errors, reported to
            // Plugins.onError, and then rethrown as the cause of a new NullPointerException, so
            // subscription failures always leave the constructor as NullPointerException.
            Assertions.throwIfFatal(th);
            Plugins.onError(th);
            NullPointerException nullPointerException = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
        // Assigned only after subscribe succeeds, so a failing constructor never yields a
        // half-built instance.
        this.queue = queue;
        this.delayScheduler = delayScheduler;
    }

    @Override
    public final SchedulerWorker createWorker() {
        SchedulerWorker worker = this.actualScheduler.createWorker();
        Intrinsics.checkNotNullExpressionValue(worker, "actualScheduler.createWorker()");
        // Each worker gets its own processor with the same buffer size as the shared one, and the
        // single DisposableWrapper around the real worker is shared by the WorkerTask and the
        // returned WorkerScheduler.
        MulticastProcessor processor = new MulticastProcessor(Observer.DEFAULT_BUFFER_SIZE);
        SerializedSubscriber serializedSubscriber = new SerializedSubscriber(processor);
        DisposableWrapper disposableWrapper = new DisposableWrapper(worker);
        WorkerTask workerTask = new WorkerTask(serializedSubscriber, disposableWrapper, 0);
        WorkerScheduler workerScheduler = new WorkerScheduler(serializedSubscriber, worker, disposableWrapper);
        // The task enters the shared merge, where the BoundedSubscriber's maxConcurrency applies
        // to it.
        this.workerQueue.onNext(workerTask);
        return workerScheduler;
    }

    @Override
    public final void cancel() {
        SequentialDisposable queue = this.queue;
        DisposableHelper.dispose(queue);
    }

    @Override
    public final boolean isCancelled() {
        return this.queue.isCancelled();
    }

    @Override
    public final Cancellable3 schedulePeriodically(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // Either a positive initial delay or a positive period sends the task through
        // delayScheduler; for example, initialDelay 0 with period 100 still goes there, while 0
        // and 0 fall through to the base Scheduler.
        if (initialDelay > 0 || period > 0) {
            CompositeDisposable compositeDisposable = new CompositeDisposable();
            // Kind 0 here and kind 1 in schedule select the ScheduledRunnable2 behavior; the
            // composite is passed in, so the runnable and the caller share one cancellation point.
            ScheduledRunnable2 scheduledRunnable = new ScheduledRunnable2(compositeDisposable, this, runnable, 0);
            Scheduler scheduler = this.delayScheduler;
            Intrinsics.checkNotNullParameter(scheduler, "<this>");
            // The serial slot joins the composite before the delayed task exists, so disposing the
            // returned composite at any time also reaches the pending delay.
            SerialDisposable atomicDisposable = new SerialDisposable();
            compositeDisposable.add(atomicDisposable);
            Cancellable3 task = scheduler.schedulePeriodically(new androidx.fragment.app.e_2(scheduledRunnable, compositeDisposable, atomicDisposable, 6), initialDelay, period, timeUnit);
            // The delayScheduler task is stored in the slot only once it is known.
            DisposableHelper.set(atomicDisposable.reference, task);
            compositeDisposable.add(Logger2.removeOnDispose(compositeDisposable, atomicDisposable));
            return compositeDisposable;
        }
        return super.schedulePeriodically(runnable, initialDelay, period, timeUnit);
    }

    @Override
    public final Cancellable3 schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(runnable, "run");
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // Only a positive delay uses delayScheduler; for example, a delay of 0 or -5 goes straight
        // to super.schedule.
        if (delay > 0) {
            CompositeDisposable compositeDisposable = new CompositeDisposable();
            // Same wiring as schedulePeriodically, but with kind 1 and a single delayed run
            // instead of a repeating one.
            ScheduledRunnable2 scheduledRunnable = new ScheduledRunnable2(compositeDisposable, this, runnable, 1);
            Scheduler scheduler = this.delayScheduler;
            Intrinsics.checkNotNullParameter(scheduler, "<this>");
            SerialDisposable atomicDisposable = new SerialDisposable();
            compositeDisposable.add(atomicDisposable);
            Cancellable3 task = scheduler.schedule(new androidx.fragment.app.e_2(scheduledRunnable, compositeDisposable, atomicDisposable, 6), delay, timeUnit);
            DisposableHelper.set(atomicDisposable.reference, task);
            compositeDisposable.add(Logger2.removeOnDispose(compositeDisposable, atomicDisposable));
            return compositeDisposable;
        }
        return super.schedule(runnable, delay, timeUnit);
    }
}
