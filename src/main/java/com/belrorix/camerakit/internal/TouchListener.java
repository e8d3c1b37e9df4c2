/*
 * An interface that combines two values, plus a nested View.OnTouchListener that records the owner
 * view's pressed state before handing the event to the model's source. The source must be a
 * PairMapper that returns a Boolean, and that Boolean becomes onTouch's consumed result.
 */
package com.belrorix.camerakit.internal;

import android.view.MotionEvent;
import android.view.View;

public interface TouchListener extends Marker6, PairMapper {
    Object combine(Object a, Object b);

    /** The view touch listener that shares this name; it tracks the pressed state and hands on to the model. */
    final class PressTouchListener implements View.OnTouchListener {
        public final PressableView owner;
        public final TouchModel model;

        public PressTouchListener(PressableView owner, TouchModel model) {
            this.owner = owner;
            this.model = model;
        }

        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            int i = PressableView.DEFAULT_MODE;
            PressableView owner = this.owner;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            TouchModel model = this.model;
            Intrinsics.checkNotNullParameter(model, "$model");
            // Track whether the view is currently held down
            if (motionEvent.getActionMasked() == 0) {
                owner.pressed = true;
            } else if (motionEvent.getActionMasked() == 1 || motionEvent.getActionMasked() == 3) {
                owner.pressed = false;
            }
            // The model must be a TouchSourceModel, or this cast throws ClassCastException.
            AbstractSupplier handler = ((TouchSourceModel) model).source;
            Intrinsics.checkNotNullExpressionValue(view, "v");
            return ((Boolean) ((PairMapper) handler).combine(view, motionEvent)).booleanValue();
        }
    }
}
