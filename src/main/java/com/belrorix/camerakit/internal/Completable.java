// Stands for the SDK's scheduled action of its scheduler wrapper: it runs once on a worker when called, unless disposed first.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public abstract class Completable extends AtomicReference implements Cancellable3 {
    /** Marks an action that is waiting to be called. */
    public static final Cancellable3 SCHEDULED = new CompositeDisposable();

    public Completable() {
        super(SCHEDULED);
    }

    /** Schedules the action on the worker once; a disposed action is never scheduled. */
    public final void call(SchedulerWorker worker, UriRequestDispatcher actionCompletable) {
        if (get() != SCHEDULED) {
            return;
        }
        Cancellable3 scheduled = a(worker, actionCompletable);
        if (!compareAndSet(SCHEDULED, scheduled)) {
            scheduled.dispose();
        }
    }

    public abstract Cancellable3 a(SchedulerWorker worker, UriRequestDispatcher actionCompletable);

    @Override
    public void dispose() {
        Object current = getAndSet(DisposableHelper.DISPOSED);
        if (current != DisposableHelper.DISPOSED && current != SCHEDULED && current != null) {
            ((Disposable) current).dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void cancel() {
        dispose();
    }

    @Override
    public boolean isCancelled() {
        return isDisposed();
    }
}
