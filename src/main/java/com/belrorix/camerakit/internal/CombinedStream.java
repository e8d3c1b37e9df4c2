// Stands for the camera SDK's stream combined with the latest item of another: each item of the source,
// once the other stream has given an item, passes as the combiner's result of the two.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CombinedStream extends Observable3 {
    public final BinaryOperation combiner;
    public final Observable3 source;
    public final Observable3 other;

    public CombinedStream(BinaryOperation combiner, Observable3 source, Observable3 other) {
        this.combiner = combiner;
        this.source = source;
        this.other = other;
    }

    /**
     * The kind-only form (SwitchingSupplier's tracker kind, read from the call shape: its consumer takes the source's
     * own item): each item of the source passes on unchanged once the other stream has given an item.
     */
    public CombinedStream(int kind, Observable3 source, Observable3 other) {
        this((first, second) -> first, source, other);
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        CompositeDisposable handles = new CompositeDisposable();
        AtomicReference<Object> latest = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        observer.onSubscribe(handles);
        other.subscribe(new StreamObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                handles.add(disposable);
            }

            @Override
            public void onNext(Object t) {
                latest.set(t);
            }

            @Override
            public void onError(Throwable t) {
                if (done.compareAndSet(false, true)) {
                    handles.dispose();
                    observer.onError(t);
                }
            }

            @Override
            public void onComplete() {
            }
        });
        source.subscribe(new StreamObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                handles.add(disposable);
            }

            @Override
            public void onNext(Object t) {
                Object with = latest.get();
                if (done.get() || with == null) {
                    return;
                }
                Object result;
                try {
                    result = combiner.apply(t, with);
                } catch (Throwable error) {
                    Checks.throwIfFatal(error);
                    onError(error);
                    return;
                }
                observer.onNext(result);
            }

            @Override
            public void onError(Throwable t) {
                if (done.compareAndSet(false, true)) {
                    handles.dispose();
                    observer.onError(t);
                }
            }

            @Override
            public void onComplete() {
                if (done.compareAndSet(false, true)) {
                    handles.dispose();
                    observer.onComplete();
                }
            }
        });
    }
}
