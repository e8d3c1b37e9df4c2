// The camera SDK's observer of the app's events that the lenses component keeps while it is open (ComponentInitializer
// kind 1), over the device's network view. Behaviour read from the call shape: it holds the latest app event and its
// subscription, and disposing it ends that subscription.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class NetworkObserver implements StreamObserver, Cancellable3 {
    public final NetworkInfo networkInfo;
    private final AtomicReference<Cancellable3> upstream = new AtomicReference<>();
    private volatile boolean cancelled;
    public volatile Object lastEvent;

    public NetworkObserver(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        if (!upstream.compareAndSet(null, disposable) || cancelled) {
            disposable.cancel();
        }
    }

    @Override
    public void onNext(Object event) {
        lastEvent = event;
    }

    @Override
    public void onError(Throwable error) {
        Plugins.onError(error);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void cancel() {
        cancelled = true;
        Cancellable3 current = upstream.get();
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }
}
