/*
 * Screen-state source that exposes itself as a lens stream and keeps one SerialDisposable as its
 * status. Touch events are accepted but not acted on.
 */
package com.belrorix.camerakit.internal;

import android.view.MotionEvent;

public final class TouchEventHandler implements ScreenStateSource {

    public final DeferredStream source;

    public final SerialDisposable subject;

    public TouchEventHandler(DeferredStream source) {
        this.source = source;
        this.subject = new SerialDisposable(0);
    }

    @Override
    public final Observable3 getLensStream() {
        return BaseScheduler.streamOf(this);
    }

    @Override
    public final Cancellable3 getStatus() {
        // Each call clears the disposable's current reference and returns the same
        // SerialDisposable instance.
        SerialDisposable subject = this.subject;
        DisposableHelper.set(subject.reference, null);
        return subject;
    }

    public final void onTouchEvent(MotionEvent event) {
    }
}
