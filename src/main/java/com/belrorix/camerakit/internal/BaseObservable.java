/*
 * A completion-only source: subclasses supply subscribeActual, and subscribe wraps it with a null
 * check and uniform error handling. subscribeOn, andThen and observeOn build new sources around
 * this one. andThen and observeOn do it with anonymous subclasses that first give the downstream
 * observer one CompositeDisposable. They then collect every upstream and scheduled disposable into
 * it, so disposing that one handle reaches all of them.
 */
package com.belrorix.camerakit.internal;

import j$.util.Objects;

public abstract class BaseObservable implements CompletionSource {

    /**
     * Called only through subscribe, which has already rejected a null observer; the subclass must
     * route its own signals to the observer.
     */
    public abstract void subscribeActual(CompletionObserver completionObserver);

    @Override
    public final void subscribe(CompletionObserver completionObserver) {
        // The outer catch sees every throwable from this block, including the
        // NullPointerExceptions built below, and rethrows each unchanged.
        try {
            Objects.requireNonNull(completionObserver, "observer is null");
            try {
                subscribeActual(completionObserver);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable th) {
                // Any other failure goes through Checks.throwIfFatal first, is then reported to
                // Plugins.onError, and finally reaches the caller as the cause of a new
                // NullPointerException.
                Checks.throwIfFatal(th);
                Plugins.onError(th);
                NullPointerException nullPointerException = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                nullPointerException.initCause(th);
                throw nullPointerException;
            }
        } catch (Throwable th2) {
            // rethrow lets any throwable, checked or not, leave without a throws clause.
            throw rethrow(th2);
        }
    }

    /**
     * A null scheduler fails here with NullPointerException before the wrapper is built; the 4 is
     * handed to CouponsLazyInitializer unchanged.
     */
    public final CouponsLazyInitializer subscribeOn(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new CouponsLazyInitializer(4, this, scheduler);
    }

    /** Subscribes next once this completes; an error of this ends the whole without next. */
    public final BaseObservable andThen(BaseObservable next) {
        Objects.requireNonNull(next, "next is null");
        BaseObservable first = this;
        return new BaseObservable() {
            @Override
            public void subscribeActual(CompletionObserver observer) {
                // Handed to the observer before first is subscribed, so the observer can dispose
                // at any point; disposables from first, and later from next, are added to it as
                // they arrive.
                CompositeDisposable handle = new CompositeDisposable();
                observer.onSubscribe((Cancellable3) handle);
                first.subscribe(new CompletionObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        handle.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                        // If the observer disposed while first was running, next is never
                        // subscribed and no further signal follows.
                        if (handle.isDisposed()) {
                            return;
                        }
                        next.subscribe(new CompletionObserver() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                handle.add(disposable);
                            }

                            @Override
                            public void onComplete() {
                                observer.onComplete();
                            }

                            @Override
                            public void onError(Throwable error) {
                                observer.onError(error);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }
                });
            }
        };
    }

    /** Tells the observer the end (completion or error) on the scheduler. */
    public final BaseObservable observeOn(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        BaseObservable source = this;
        return new BaseObservable() {
            @Override
            public void subscribeActual(CompletionObserver observer) {
                // Same shape as andThen: one handle is given downstream and then filled with the
                // upstream disposable and each scheduled task.
                CompositeDisposable handle = new CompositeDisposable();
                observer.onSubscribe((Cancellable3) handle);
                source.subscribe(new CompletionObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        handle.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                        // Adding the task's disposable lets disposing the handle cancel a delivery
                        // that has not run yet.
                        handle.add(scheduler.scheduleDirect(() -> {
                            // Checked again on the scheduler's side because disposal can happen
                            // between scheduling and running; a disposed handle drops the signal.
                            if (!handle.isDisposed()) {
                                observer.onComplete();
                            }
                        }));
                    }

                    @Override
                    public void onError(Throwable error) {
                        handle.add(scheduler.scheduleDirect(() -> {
                            if (!handle.isDisposed()) {
                                observer.onError(error);
                            }
                        }));
                    }
                });
            }
        };
    }

    /**
     * Sneaky throw: the cast to T is erased, so throw (T) th throws the original throwable
     * whatever its type, and the RuntimeException return type only lets callers write throw
     * rethrow(...) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
