/*
 * Handles a view and a touch event as a pair. The wrapped mapper is asked first. When it returns
 * false, the event is redispatched to the dispatcher's target view. The result is always true,
 * whichever path ran.
 */
package com.belrorix.camerakit.internal;

import android.view.MotionEvent;
import android.view.View;

public final class TouchEventForwarder extends AbstractSupplier implements PairMapper {
    public final TouchViewDispatcher dispatcher;
    public final AbstractSupplier delegate;

    public TouchEventForwarder(PairMapper pairMapper, TouchViewDispatcher touchViewDispatcher) {
        super(2);
        // The given mapper must also be an AbstractSupplier, or construction throws
        // ClassCastException.
        this.delegate = (AbstractSupplier) pairMapper;
        this.dispatcher = touchViewDispatcher;
    }

    @Override
    public final Object combine(Object first, Object second) {
        View view = (View) first;
        MotionEvent motionEvent = (MotionEvent) second;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // The delegate must return a Boolean; false means it left the event unhandled.
        if (!((Boolean) ((PairMapper) this.delegate).combine(view, motionEvent)).booleanValue()) {
            this.dispatcher.targetView.dispatchTouchEvent(motionEvent);
        }
        return Boolean.TRUE;
    }
}
