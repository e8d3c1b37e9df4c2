// Stands for the camera SDK's listener behind ViewAttachObservable; the behaviour is read from the call shape: it emits
// true when the view is attached to its window and false when it is detached (with emitInitialState, the state at
// subscription first, posted to the view's thread), until it is cancelled, which removes it from the view.
package com.belrorix.camerakit.internal;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ViewAttachListener implements View.OnAttachStateChangeListener, Cancellable3 {
    public final View view;
    public final StreamObserver observer;
    private final AtomicBoolean cancelled = new AtomicBoolean();

    public ViewAttachListener(View view, boolean emitInitialState, StreamObserver observer) {
        this.view = view;
        this.observer = observer;
        if (emitInitialState) {
            view.post(() -> {
                if (!isCancelled()) {
                    observer.onNext(view.isAttachedToWindow());
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (!isCancelled()) {
            observer.onNext(Boolean.TRUE);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (!isCancelled()) {
            observer.onNext(Boolean.FALSE);
        }
    }

    @Override
    public void cancel() {
        if (cancelled.compareAndSet(false, true)) {
            view.removeOnAttachStateChangeListener(this);
        }
    }

    @Override
    public boolean isCancelled() {
        return cancelled.get();
    }
}
