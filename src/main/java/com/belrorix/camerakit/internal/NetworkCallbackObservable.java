/*
 * Turns ConnectivityManager default-network callbacks into a stream. Each observer gets its own
 * registered callback and a disposable wrapping cleanup for it, and that disposable is also
 * collected in a shared CompositeDisposable.
 */
package com.belrorix.camerakit.internal;

import android.net.ConnectivityManager;

public final class NetworkCallbackObservable implements EventCallback {
    public final ConnectivityManager connectivityManager;
    public final CompositeDisposable disposables;

    public NetworkCallbackObservable(ConnectivityManager connectivityManager, CompositeDisposable compositeDisposable) {
        this.connectivityManager = connectivityManager;
        this.disposables = compositeDisposable;
    }

    @Override
    public final void onEvent(StreamObserver streamObserver) {
        // The observer is checked before any callback is registered.
        NullChecks.checkParameter(streamObserver, "observer");
        ConnectivityCallback connectivityCallback = new ConnectivityCallback(streamObserver, this);
        this.connectivityManager.registerDefaultNetworkCallback(connectivityCallback);
        // The holder wraps a cleanup runnable that keeps this object and this observer's callback.
        // It goes both into the shared composite and to the observer as its subscription handle.
        DisposableHolder disposableHolder = new DisposableHolder(new CleanupRunnable(6, this, connectivityCallback), 1);
        this.disposables.add(disposableHolder);
        streamObserver.onSubscribe(disposableHolder);
    }
}
