// Stands for the camera SDK's subject base: an Observable3 that is also the StreamObserver whose signals it hands on.
package com.belrorix.camerakit.internal;

public abstract class Subject extends Observable3 implements StreamObserver {

    /** Subjects take their subscribers as EventObservers. */
    public abstract void subscribeActual(EventObserver observer);

    @Override
    public void subscribeActual(StreamObserver streamObserver) {
        subscribeActual(new ObserverBridge(streamObserver));
    }

    /** Hands a subject's signals on to a StreamObserver. */
    static final class ObserverBridge implements EventObserver {
        final StreamObserver downstream;

        ObserverBridge(StreamObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onNext(Object value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onSubscribe(final Cancellable cancellable) {
            if (cancellable instanceof Cancellable3) {
                downstream.onSubscribe((Cancellable3) cancellable);
                return;
            }
            downstream.onSubscribe(new Cancellable3() {
                @Override
                public void cancel() {
                    cancellable.cancel();
                }

                @Override
                public boolean isCancelled() {
                    return cancellable.isCancelled();
                }
            });
        }
    }
}
