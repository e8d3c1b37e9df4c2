package com.belrorix.camerakit.internal;

import java.util.Iterator;

/**
 * A stream made from another kind of source, chosen by kind: 1 emits the items of an array, 4 the
 * items of an Iterable, 6 the items of a backpressured source (Observer), 7 subscribes the observer
 * to a plain EventCallback (wrap, unsafeCreate), 3 starts a ScreenStateSource (BaseScheduler.streamOf).
 * 5 a completable (no items, then its end), 8 a single (Observable4.toMaybe), 9 a stream deferred to a supplier (CallableSupplier).
 */
public final class DeferredStream extends Observable3 {
    public final Object source;
    public final int kind;

    public DeferredStream(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        switch (this.kind) {
            case 1: {
                Object[] items = (Object[]) this.source;
                EmissionHandle handle = new EmissionHandle();
                observer.onSubscribe(handle);
                for (int i = 0; i < items.length && !handle.cancelled; i++) {
                    Object item = items[i];
                    if (item == null) {
                        observer.onError(new NullPointerException("The element at index " + i + " is null"));
                        return;
                    }
                    observer.onNext(item);
                }
                if (!handle.cancelled) {
                    observer.onComplete();
                }
                return;
            }
            case 4: {
                EmissionHandle handle = new EmissionHandle();
                observer.onSubscribe(handle);
                try {
                    Iterator it = ((Iterable) this.source).iterator();
                    while (!handle.cancelled && it.hasNext()) {
                        Object item = java.util.Objects.requireNonNull(it.next(), "The iterator returned a null value");
                        observer.onNext(item);
                    }
                } catch (Throwable th) {
                    Checks.throwIfFatal(th);
                    if (!handle.cancelled) {
                        observer.onError(th);
                    }
                    return;
                }
                if (!handle.cancelled) {
                    observer.onComplete();
                }
                return;
            }
            case 2:
                // Kind 2 creates the stream from an on-subscribe action, as the created stream does.
                new Disposer(this.source, 2).subscribeActual(observer);
                return;
            case 6:
                // Kind 6 subscribes to a backpressured source (Observer) and asks for all its items at once; a source
                // that the tree already builds as a plain stream (LensRepository's lens stream) is subscribed as it is.
                if (this.source instanceof EventCallback) {
                    ((EventCallback) this.source).onEvent(observer);
                    return;
                }
                ((Observer) this.source).subscribe(new Subscriber() {
                    @Override
                    public void onSubscribe(Subscription subscription) {
                        observer.onSubscribe(new Cancellable3() {
                            volatile boolean cancelled;

                            @Override
                            public void cancel() {
                                cancelled = true;
                                subscription.cancel();
                            }

                            @Override
                            public boolean isCancelled() {
                                return cancelled;
                            }
                        });
                        subscription.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Object item) {
                        observer.onNext(item);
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
                return;
            case 7:
                ((EventCallback) this.source).onEvent(observer);
                return;
            case 3:
                // Kind 3 starts a screen-state source on subscribe: the observer gets its handle, no items.
                observer.onSubscribe(((ScreenStateSource) this.source).getStatus());
                return;
            case 5:
                // Kind 5 is a completable seen as a stream: no items, then its end or its error.
                ((BaseObservable) this.source).subscribe(new CompletionObserver() {
                    @Override
                    public void onSubscribe(Cancellable3 switcher) {
                        observer.onSubscribe(switcher);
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
                return;
            case 8:
                // Kind 8 is a single seen as a stream (Observable4.toMaybe): its value and the end, or its error.
                ((Observable4) this.source).subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        observer.onSubscribe(new Cancellable3() {
                            @Override
                            public void cancel() {
                                disposable.dispose();
                            }

                            @Override
                            public boolean isCancelled() {
                                return disposable.isDisposed();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(Object value) {
                        observer.onNext(value);
                        observer.onComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }
                });
                return;
            case 9:
                // Kind 9 defers the stream: each subscription asks the supplier for the source and subscribes to it.
                ((EventCallback) ((CallableSupplier) this.source).get()).onEvent(observer);
                return;
            default:
                throw new UnsupportedOperationException("DeferredStream kind " + this.kind);
        }
    }

    static final class EmissionHandle implements Cancellable3 {
        volatile boolean cancelled;

        @Override
        public void cancel() {
            this.cancelled = true;
        }

        @Override
        public boolean isCancelled() {
            return this.cancelled;
        }
    }
}
