// Stands for the camera SDK's keyed disposables: one running job per key; a new job under a key disposes the one before it, and disposing the map disposes them all.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DisposableMap implements Disposable {
    private final Map<Object, Disposable> entries = new LinkedHashMap<>();
    private boolean disposed;

    public void addDisposable(Object key, Disposable disposable) {
        Disposable previous;
        synchronized (this) {
            if (this.disposed) {
                previous = null;
            } else {
                previous = this.entries.put(key, disposable);
                disposable = null;
            }
        }
        if (disposable != null) {
            disposable.dispose();
        }
        if (previous != null) {
            previous.dispose();
        }
    }

    /**
     * Keeps a tracker (a provided asset's record) under itself as its key, with nothing to dispose; an equal tracker
     * replaces it (behaviour read from the call shape: LensActionFunction kind 14 registers the asset it provided).
     */
    public void a(Object tracker) {
        addDisposable(tracker, new Disposable() {
            private volatile boolean done;

            @Override
            public void dispose() {
                done = true;
            }

            @Override
            public boolean isDisposed() {
                return done;
            }
        });
    }

    @Override
    public void dispose() {
        List<Disposable> all;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            all = new ArrayList<>(this.entries.values());
            this.entries.clear();
        }
        for (Disposable each : all) {
            each.dispose();
        }
    }

    @Override
    public synchronized boolean isDisposed() {
        return this.disposed;
    }
}
