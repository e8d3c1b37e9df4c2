// The SDK's state relay: a subject that keeps the latest item and hands it to each new observer before the items that follow.
package com.belrorix.camerakit.internal;

public class StateRelay extends EventSubject {

    private volatile Object latest;
    private volatile boolean ended;

    public static StateRelay create() {
        return new StateRelay();
    }

    /** Opens the relay with no item held yet. */
    public void initialize() {
        latest = null;
    }

    @Override
    public synchronized void onNext(Object value) {
        if (!ended) {
            latest = value;
        }
        super.onNext(value);
    }

    @Override
    public void onError(Throwable throwable) {
        ended = true;
        super.onError(throwable);
    }

    @Override
    public void onComplete() {
        ended = true;
        super.onComplete();
    }

    @Override
    public synchronized void subscribeActual(StreamObserver observer) {
        super.subscribeActual(observer);
        Object current = latest;
        if (!ended && current != null) {
            observer.onNext(current);
        }
    }
}
