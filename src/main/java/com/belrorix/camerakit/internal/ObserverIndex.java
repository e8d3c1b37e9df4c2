// The camera SDK's side-effect observer of a ComposedObservable: it runs the operator's onNext and onError consumers
// and its completion and after-end actions around each event it forwards to the downstream observer.
package com.belrorix.camerakit.internal;

public final class ObserverIndex implements EventObserver {
    public final ComposedObservable parent;
    public final EventObserver downstream;
    /**
     * Set by the first terminal event; after that, items and completions are ignored and further
     * errors go only to Plugins.onError.
     */
    private boolean done;

    public ObserverIndex(ComposedObservable parent, EventObserver downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public void onNext(Object value) {
        if (done) {
            return;
        }
        try {
            // A throwing onNext consumer becomes this observer's onError, so the item is not
            // forwarded and the stream ends with that error.
            parent.onNext.accept(value);
        } catch (Throwable error) {
            Assertions.throwIfFatal(error);
            onError(error);
            return;
        }
        downstream.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        if (done) {
            Plugins.onError(error);
            return;
        }
        done = true;
        try {
            parent.onError.accept(error);
        } catch (Throwable inner) {
            Assertions.throwIfFatal(inner);
            // A failing onError consumer does not replace the original error; its failure is
            // attached to it as a suppressed exception.
            error.addSuppressed(inner);
        }
        downstream.onError(error);
        runAfterEnd();
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        // The completion action runs before done is set, so if it throws, onError still goes ahead
        // and the stream ends with that error rather than completing.
        try {
            parent.subscribeScheduler.run();
        } catch (Throwable error) {
            Assertions.throwIfFatal(error);
            onError(error);
            return;
        }
        done = true;
        downstream.onComplete();
        runAfterEnd();
    }

    private void runAfterEnd() {
        // Runs after the downstream has its terminal event, so a failure here can no longer reach
        // the downstream and is only reported to Plugins.onError.
        try {
            parent.observeScheduler.run();
        } catch (Throwable error) {
            Assertions.throwIfFatal(error);
            Plugins.onError(error);
        }
    }
}
