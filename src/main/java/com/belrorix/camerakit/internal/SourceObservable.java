/*
 * Single-style source whose subscription behaviour is chosen by kind. Kind 0 calls a Callable and
 * kind 1 forwards to another Observable4. Kind 2 adapts an ObservableSource, kind 3 emits the
 * stored value, and kind 4 schedules a task after 250 ms on a Scheduler. Kind 5 subscribes a
 * guarded SingleSource, and any other kind gets its source from a supplier at subscription time.
 * Cases 0, 3, 4 and 5 call onSubscribe themselves, and the others leave it to the source they
 * delegate to.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class SourceObservable extends Observable4 {
    public final int kind;
    public final Object source;

    public SourceObservable(Object obj, int i) {
        super();
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final void subscribeActual(SingleObserver singleObserver) {
        switch (this.kind) {
            case 0:
                DisposableHolder disposable = DisposableFactory.newDisposable();
                // onSubscribe comes before the call so the observer can dispose while the Callable
                // runs; each later step checks isCancelled.
                singleObserver.onSubscribe(disposable);
                if (!disposable.isCancelled()) {
                    Object value;
                    try {
                        value = ((Callable) this.source).call();
                        // A null result becomes a NullPointerException and is handled like any
                        // other thrown error.
                        Objects.requireNonNull(value, "The callable returned a null value");
                    } catch (Throwable th) {
                        Checks.throwIfFatal(th);
                        // Once disposed, the observer no longer takes the error, so it is sent to
                        // Plugins.onError instead of being dropped.
                        if (!disposable.isCancelled()) {
                            singleObserver.onError(th);
                            return;
                        } else {
                            Plugins.onError(th);
                            return;
                        }
                    }
                    if (!disposable.isCancelled()) {
                        singleObserver.onSuccess(value);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((Observable4) this.source).subscribe(singleObserver);
                return;
            case 2:
                ((ObservableSource) this.source).subscribe(new DisposableWrapper(singleObserver, 2));
                return;
            case 3:
                singleObserver.onSubscribe(EmptyDisposable.INSTANCE);
                singleObserver.onSuccess(this.source);
                return;
            case 4:
                SubscriptionTask timedDisposable = new SubscriptionTask(singleObserver, 1);
                singleObserver.onSubscribe(timedDisposable);
                // onSubscribe runs before scheduling so the observer can dispose at once. replace
                // then stores the scheduled work's disposable in the task's reference.
                DisposableHelper.replace(timedDisposable, ((Scheduler) this.source).scheduleDirect(timedDisposable, 250L, TimeUnit.MILLISECONDS));
                return;
            case 5:
                GuardedObserver guardedObserver = new GuardedObserver(singleObserver);
                singleObserver.onSubscribe(guardedObserver);
                try {
                    ((SingleSource) this.source).subscribe(guardedObserver);
                    return;
                } catch (Throwable th2) {
                    Checks.throwIfFatal(th2);
                    // Errors thrown by subscribe go through tryOnError; if it does not take them,
                    // they go to Plugins.onError.
                    if (!guardedObserver.tryOnError(th2)) {
                        Plugins.onError(th2);
                        return;
                    }
                    return;
                }
            default:
                Observable4 singleSource;
                try {
                    Object obj = ((CallableSupplier) this.source).get();
                    Objects.requireNonNull(obj, "The singleSupplier returned a null SingleSource");
                    singleSource = (Observable4) obj;
                } catch (Throwable th3) {
                    Checks.throwIfFatal(th3);
                    // When the supplier fails, no source exists to call onSubscribe, so it is
                    // called here before onError.
                    singleObserver.onSubscribe(EmptyDisposable.INSTANCE);
                    singleObserver.onError(th3);
                    return;
                }
                singleSource.subscribe(singleObserver);
                return;
        }
    }

    /**
     * Shortcut for the delayed kind 4 using the given Scheduler.
     */
    public SourceObservable(Scheduler scheduler) {
        super();
        this.kind = 4;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        this.source = scheduler;
    }
}
