// The camera SDK's stream of a view's layout changes: each subscriber gets one item per layout change until it disposes.
package com.belrorix.camerakit.internal;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class ViewLayoutChanges extends Observable3 {
    public final View view;

    public ViewLayoutChanges(View view) {
        this.view = view;
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        // One listener per subscriber, so each subscriber can cancel its own registration without
        // touching the others.
        Listener listener = new Listener(view, observer);
        // The observer gets its cancel handle before the listener is registered, so it can stop
        // the stream before any layout callback arrives.
        observer.onSubscribe(listener);
        view.addOnLayoutChangeListener(listener);
    }

    /**
     * The inherited AtomicBoolean is the cancelled flag: false while active, true after cancel.
     */
    static final class Listener extends AtomicBoolean implements View.OnLayoutChangeListener, Cancellable3 {
        private final View view;
        private final StreamObserver observer;

        Listener(View view, StreamObserver observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Callbacks that arrive after cancel but before removal are dropped.
            if (!get()) {
                // Unit carries no layout data; subscribers learn only that a layout pass happened.
                observer.onNext(Unit.INSTANCE);
            }
        }

        @Override
        public void cancel() {
            // compareAndSet lets only the first cancel remove the listener, even when cancel is
            // called repeatedly or from several threads.
            if (compareAndSet(false, true)) {
                view.removeOnLayoutChangeListener(this);
            }
        }

        @Override
        public boolean isCancelled() {
            return get();
        }
    }
}
