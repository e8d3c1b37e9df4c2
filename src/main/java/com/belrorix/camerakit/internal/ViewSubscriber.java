/*
 * Subscription linking a ViewState to an EventObserver: emit hands values to the observer until
 * disposal, and disposal detaches this subscription from the view and resets the view.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ViewSubscriber extends BaseSubscription {

    public final ViewState view;
    public final EventObserver observer;

    public ViewSubscriber(ViewState view, EventObserver observer) {
        Checks.checkNotNull(view, "view");
        Checks.checkNotNull(observer, "observer");
        this.view = view;
        this.observer = observer;
    }

    @Override
    public final void onDispose() {
        ViewState viewState = this.view;
        // The view's link to this subscriber is cleared before the view is reset with
        // EmptyLoader.INSTANCE.
        viewState.subscriber = null;
        viewState.update(EmptyLoader.INSTANCE);
    }

    public final void emit(Value value) {
        EventObserver eventObserver = this.observer;
        AtomicBoolean atomicBoolean = this.disposed;
        // After disposal, values are dropped silently. If onNext throws, the exception goes to
        // onError and this subscription is cancelled, unless disposal happened in the meantime, in
        // which case the exception is swallowed.
        try {
            if (!atomicBoolean.get()) {
                eventObserver.onNext(value);
                return;
            }
        } catch (Exception e) {
            if (!atomicBoolean.get()) {
                eventObserver.onError(e);
                cancel();
            }
        }
    }
}
