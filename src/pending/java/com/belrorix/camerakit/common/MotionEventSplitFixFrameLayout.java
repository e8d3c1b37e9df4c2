/*
 * A frame layout that passes each touch event through a MotionEventFixer and dispatches the event
 * the fixer returns instead of the original.
 */
package com.belrorix.camerakit.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.belrorix.camerakit.internal.MotionEventFixer;
import com.belrorix.camerakit.internal.NullChecks;

public final class MotionEventSplitFixFrameLayout extends FrameLayout {
    public final MotionEventFixer motionEventFixer = new MotionEventFixer();

    public MotionEventSplitFixFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        NullChecks.checkParameterNotNull(context, "context");
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        NullChecks.checkParameterNotNull(motionEvent, "ev");
        // The fixer hands back a new event that is recycled after dispatch.
        MotionEvent fixedEvent = this.motionEventFixer.fix(motionEvent);
        // The finally block recycles the fixed event both on a normal return and when a child's
        // dispatch throws.
        try {
            return super.dispatchTouchEvent(fixedEvent);
        } finally {
            fixedEvent.recycle();
        }
    }
}
