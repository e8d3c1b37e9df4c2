/*
 * Passes each layout change of one view on to a stream observer as a Unit signal, and removes
 * itself from the view's listeners when disposed.
 */
package com.belrorix.camerakit.internal;

import android.view.View;

public final class ViewLayoutDisposable extends BaseSubscription implements View.OnLayoutChangeListener {
    public final StreamObserver observer;
    public final View view;

    public ViewLayoutDisposable(View view, StreamObserver observer) {
        Intrinsics.H(view, "view");
        Intrinsics.H(observer, "observer");
        this.view = view;
        this.observer = observer;
    }

    @Override
    public final void onDispose() {
        this.view.removeOnLayoutChangeListener(this);
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.H(v, "");
        // Once disposed, nothing more reaches the observer, even if the view calls back again.
        if (!this.disposed.get()) {
            this.observer.onNext(kotlin.Unit.INSTANCE);
        }

    }
}
