// The SDK's reactive Maybe: a source of at most one value (or none, or an error) for each subscriber.
package com.belrorix.camerakit.internal;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class Deferred extends MaybeSource {

    /** The operators' default prefetch, read when the type is first used. */
    public static final int DEFAULT_CAPACITY = Observer.DEFAULT_BUFFER_SIZE;

    /** Gives each subscriber the one value. */
    public static Deferred just(Object value) {
        Objects.requireNonNull(value, "item is null");
        return new Deferred() {
            @Override
            public void subscribeActual(MaybeObserver observer) {
                observer.onSubscribe(DisposableHelper.DISPOSED);
                observer.onSuccess(value);
            }
        };
    }

    /** Drops this source's value: it ends empty once the value comes; an error passes on. */
    public final Deferred ignoreValue() {
        final Deferred source = this;
        return new Deferred() {
            @Override
            public void subscribeActual(final MaybeObserver observer) {
                source.subscribe(new MaybeObserver() {
                    @Override
                    public void onSubscribe(Cancellable3 disposable) {
                        observer.onSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        observer.onComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
            }
        };
    }

    /** Hands this source's value to the handler before passing it on. */
    public final CompletionChain withHandler(ValueConsumer handler) {
        return new CompletionChain(this, handler, 0);
    }

    /**
     * Maps this source's value to another source (a MaybeSource) and gives that source's result; no value or an error
     * passes on as is.
     */
    public final Deferred flatMap(final Function3 mapper) {
        final Deferred source = this;
        return new Deferred() {
            @Override
            public void subscribeActual(final MaybeObserver observer) {
                final CompositeDisposable handle = new CompositeDisposable();
                observer.onSubscribe(handle);
                source.subscribe(new MaybeObserver() {
                    @Override
                    public void onSubscribe(Cancellable3 disposable) {
                        handle.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        MaybeSource next;
                        try {
                            next = (MaybeSource) Objects.requireNonNull(mapper.apply(value), "The mapper returned a null MaybeSource");
                        } catch (Throwable error) {
                            Checks.throwIfFatal(error);
                            observer.onError(error);
                            return;
                        }
                        next.subscribe(new MaybeObserver() {
                            @Override
                            public void onSubscribe(Cancellable3 disposable) {
                                handle.add(disposable);
                            }

                            @Override
                            public void onSuccess(Object mapped) {
                                observer.onSuccess(mapped);
                            }

                            @Override
                            public void onError(Throwable error) {
                                observer.onError(error);
                            }

                            @Override
                            public void onComplete() {
                                observer.onComplete();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
            }
        };
    }

    /** Gives each subscriber 0L once the delay has passed on the scheduler. */
    /** This source, subscribed on the given scheduler: its work and its signals run there. */
    public final Deferred subscribeOn(final Scheduler scheduler) {
        final Deferred source = this;
        return new Deferred() {
            @Override
            public void subscribeActual(final MaybeObserver observer) {
                scheduler.scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        source.subscribe(observer);
                    }
                });
            }
        };
    }

    public static Deferred timer(long delay, TimeUnit unit, Scheduler scheduler) {
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        long wait = Math.max(0L, delay);
        return new Deferred() {
            @Override
            public void subscribeActual(MaybeObserver observer) {
                TimerHandle handle = new TimerHandle(observer);
                observer.onSubscribe(handle);
                DisposableHelper.replace(handle, scheduler.scheduleDirect(handle, wait, unit));
            }
        };
    }

    /** The pending timer of one subscriber; cancelling it cancels the scheduled task. */
    static final class TimerHandle extends java.util.concurrent.atomic.AtomicReference implements Runnable, Cancellable3 {
        private final MaybeObserver downstream;

        TimerHandle(MaybeObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void run() {
            downstream.onSuccess(0L);
        }

        @Override
        public void cancel() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isCancelled() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
