/*
 * Bridges one of three kinds of downstream, fixed by the constructor used: kind 0 subscribes an
 * Observable4 to itself for a SingleObserver, kind 1 moves a SingleObserver's upstream
 * cancellation onto a Scheduler, and kind 2 subscribes a BaseObservable to itself for a
 * CompletionObserver. The AtomicReference value holds the upstream Cancellable3, and every method
 * switches on kind to choose how to subscribe, forward signals and cancel. run() does the
 * subscribing for kinds 0 and 2 and the deferred upstream cancel for kind 1.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchingObserver3 extends AtomicReference implements SingleObserver, Cancellable3, Runnable, CompletionObserver {

    /**
     * 0, 1 or 2, set once by the constructor and selecting each method's branch.
     */
    public final int kind;
    public final  Object downstream;
    /**
     * The source to subscribe for kinds 0 and 2; for kind 1 it stays unset until cancel stores the
     * upstream in it.
     */
    public Object task;
    /**
     * An AtomicDisposable for kinds 0 and 2, the Scheduler for kind 1.
     */
    public final Object resources;

    @Override
    public void onNext(Object value) {
        switch (kind) {
            case 0:
            case 1:
                ((SingleObserver) downstream).onNext(value);
                return;
            default:
                ((SingleObserver) downstream).onNext(value);
        }
    }

    @Override
    public void onComplete() {
        ((CompletionObserver) downstream).onComplete();
    }


    public SwitchingObserver3(SingleObserver actual, Observable4 single) {
        super();
        kind = 0;
        downstream = actual;
        this.task = single;
        resources = new AtomicDisposable(1);
    }

    public SwitchingObserver3(SingleObserver actual, Scheduler scheduler) {
        super();
        kind = 1;
        this.downstream = actual;
        this.resources = scheduler;
    }

    public SwitchingObserver3(CompletionObserver actual, BaseObservable source) {
        super();
        kind = 2;
        this.downstream = actual;
        this.task = source;
        this.resources = new AtomicDisposable(1);
    }


    @Override
    public final void onSubscribe(Cancellable3 d) {
        switch (kind) {
            case 0:
            case 2:
                DisposableHelper.setOnce(this, d);
                return;
            case 1:
                // Only kind 1 hands itself to downstream here, and only when setOnce accepts d.
                if (DisposableHelper.setOnce(this, d)) {
                    ((SingleObserver) downstream).onSubscribe(this);
                    return;
                }
                return;
        }
    }


    @Override
    public final void onError(Throwable throwable) {
        switch (kind) {
            case 0:
            case 1:
                ((SingleObserver) downstream).onError(throwable);
                return;
            default:
                ((CompletionObserver) downstream).onError(throwable);
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((Observable4) task).subscribe(this);
                return;
            case 1:
                ((Cancellable3) task).cancel();
                return;
            default:
                ((BaseObservable) task).subscribe(this);
        }
    }

    @Override
    public final boolean isCancelled() {
        switch (kind) {
            case 0:
            case 1:
                return DisposableHelper.isDisposed((Cancellable3) get());
            default:
                return DisposableHelper.isDisposed((Cancellable3) get());

        }

    }

    @Override
    public final void cancel() {
        switch (kind) {
            case 0: {
                DisposableHelper.dispose(this);
                AtomicDisposable ad = (AtomicDisposable) this.resources;
                // Null-checks resources before disposing it along with this observer's own
                // upstream.
                ad.getClass();
                DisposableHelper.dispose(ad);
                return;
            }
            case 1:
                // Swapping in DISPOSED lets only the first cancel act; that call parks the old
                // upstream in task and schedules this, so run() cancels it through the scheduler.
                DisposableHelper old = DisposableHelper.DISPOSED;
                Cancellable3 d = (Cancellable3) getAndSet(old);
                if (d != old) {
                    task = d;
                    ((Scheduler) resources).scheduleDirect(this);
                }
                return;
            default: {
                DisposableHelper.dispose(this);
                AtomicDisposable ad = (AtomicDisposable) this.resources;
                ad.getClass();
                DisposableHelper.dispose(ad);
            }

        }

    }

}
