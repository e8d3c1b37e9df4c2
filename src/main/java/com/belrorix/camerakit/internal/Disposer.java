// Stands for the camera SDK's stream made from another kind of source, chosen by kind: 2 creates it from an on-subscribe action, 5 from a maybe source, 9 defers to the stream a supplier gives each subscriber.
package com.belrorix.camerakit.internal;

public final class Disposer extends Observable3 {
    public final Object source;
    public final int kind;

    public Disposer(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    /** Maps each item to a stream and merges those streams. */
    public final Observable3 chain(Function3 mapper) {
        return flatMap(mapper);
    }

    /** The same step as chain, under the name some callers use. */
    public final Observable3 applyTo(Function3 mapper) {
        return chain(mapper);
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        switch (kind) {
            case 2: {
                CreateEmitter emitter = new CreateEmitter(observer);
                observer.onSubscribe(emitter);
                try {
                    ((SubscribeAction) source).subscribe(emitter);
                } catch (Throwable th) {
                    Checks.throwIfFatal(th);
                    emitter.fail(th);
                }
                return;
            }
            case 5:
                ((CallableSource) source).subscribeActual(new MaybeForwarder(observer));
                return;
            case 9: {
                Observable3 next;
                try {
                    next = (Observable3) java.util.Objects.requireNonNull(((CallableSupplier) source).get(), "The supplier returned a null stream");
                } catch (Throwable th) {
                    Checks.throwIfFatal(th);
                    observer.onSubscribe(new DeferredStream.EmissionHandle());
                    observer.onError(th);
                    return;
                }
                next.subscribe(observer);
                return;
            }
            default:
                throw new UnsupportedOperationException("Disposer kind " + kind);
        }
    }

    /** The emitter one subscriber of a created stream gets; nothing reaches the subscriber after it ends or is disposed. */
    static final class CreateEmitter extends Emitter implements Cancellable3 {
        final StreamObserver observer;

        CreateEmitter(StreamObserver observer) {
            this.observer = observer;
        }

        @Override
        public void emit(Object value) {
            if (value == null) {
                fail(new NullPointerException("onNext called with a null value"));
                return;
            }
            if (!isDisposed()) {
                observer.onNext(value);
            }
        }

        @Override
        public void complete() {
            if (!isDisposed()) {
                try {
                    observer.onComplete();
                } finally {
                    dispose();
                }
            }
        }

        @Override
        public void fail(Throwable error) {
            if (isDisposed()) {
                Plugins.onError(error);
                return;
            }
            try {
                observer.onError(error);
            } finally {
                dispose();
            }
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

    /** Hands a maybe's outcome on to a stream observer: a success is one item and then the end. */
    static final class MaybeForwarder implements MaybeObserver {
        final StreamObserver observer;

        MaybeForwarder(StreamObserver observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            observer.onSubscribe(disposable);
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

        @Override
        public void onComplete() {
            observer.onComplete();
        }
    }
}
