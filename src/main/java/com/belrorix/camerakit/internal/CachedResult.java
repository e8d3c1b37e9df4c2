// Stands for the camera SDK's cached one-shot result: the first subscriber starts the source once, and every subscriber,
// then or later, gets that one run's value or error.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

public final class CachedResult extends AsyncResult {
    public final Observable4 source;
    private final List<an1> waiting = new ArrayList<>();
    private boolean started;
    private boolean finished;
    private Object value;
    private Throwable error;

    public CachedResult(Observable4 source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(an1 observer) {
        Handle handle = new Handle();
        observer.g(handle);
        boolean start = false;
        boolean added = false;
        synchronized (this) {
            if (!finished) {
                waiting.add(observer);
                added = true;
                start = !started;
                started = true;
            }
        }
        if (start) {
            source.subscribe(new an1() {
                @Override
                public void g(sa2 disposable) {
                }

                @Override
                public void c_3(Object result) {
                    finish(result, null);
                }

                @Override
                public void e(Throwable failure) {
                    finish(null, failure);
                }
            });
        }
        // A waiting observer gets the value from finish; a late one gets it here.
        if (!added && !handle.x()) {
            deliver(observer);
        }
    }

    private void finish(Object result, Throwable failure) {
        List<an1> observers;
        synchronized (this) {
            value = result;
            error = failure;
            finished = true;
            observers = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (an1 observer : observers) {
            deliver(observer);
        }
    }

    private void deliver(an1 observer) {
        if (error != null) {
            observer.e(error);
        } else {
            observer.c_3(value);
        }
    }
}
