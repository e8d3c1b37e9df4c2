/*
 * Reports a view's attach-state changes to a subscriber and subscribes only on the main thread.
 * The listener also serves as the subscription handed to the observer.
 */
package com.belrorix.camerakit.internal;

import android.view.View;

public final class ViewAttachObservable extends Observable3 {
    public final View view;
    public final boolean emitInitialState;

    public ViewAttachObservable(View view, boolean z) {
        NullChecks.requireNotNull(view, "view");
        this.view = view;
        this.emitInitialState = z;
    }

    @Override
    public final void subscribeActual(StreamObserver observer2) {
        NullChecks.requireNotNull(observer2, "observer");
        // When Checks.checkMainThread returns false, no listener is created or registered.
        if (Checks.checkMainThread(observer2)) {
            ViewAttachListener listener = new ViewAttachListener(this.view, this.emitInitialState, observer2);
            // onSubscribe runs before the listener is added, so the observer holds its
            // subscription before any attach event can arrive.
            observer2.onSubscribe(listener);
            this.view.addOnAttachStateChangeListener(listener);
        }
    }
}
