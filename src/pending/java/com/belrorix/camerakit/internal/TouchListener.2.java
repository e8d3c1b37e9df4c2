package com.belrorix.camerakit.internal;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {
    public final PressableView owner;
    public final ItemModel model;

    public TouchListener(PressableView owner, ItemModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = PressableView.DEFAULT_MODE;
        PressableView owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ItemModel model = this.model;
        Intrinsics.checkNotNullParameter(model, "$model");
        // Track whether the view is currently held down
        if (motionEvent.getActionMasked() == 0) {
            owner.pressed = true;
        } else if (motionEvent.getActionMasked() == 1 || motionEvent.getActionMasked() == 3) {
            owner.pressed = false;
        }
        AbstractSupplier handler = ((TouchItemModel) model).touchHandler;
        Intrinsics.checkNotNullExpressionValue(view, "v");
        // Returning true marks the event as consumed, so the view's own onTouchEvent is not called
        // for it.
        return ((Boolean) ((PairMapper) handler).combine(view, motionEvent)).booleanValue();
    }
}
