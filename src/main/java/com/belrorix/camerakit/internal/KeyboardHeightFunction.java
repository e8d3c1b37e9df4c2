/*
 * Measures where a parent ViewGroup sits against the window's visible display frame each time
 * apply runs. Variant 0 returns a CropRect built from that frame and the parent's window offset.
 * Any other variant returns the pixel height hidden below the frame, or -1 when too little is
 * hidden. The argument only has to be non-null, and its content does not affect the result.
 */
package com.belrorix.camerakit.internal;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Measures a parent view against its visible window frame.
 */
public final class KeyboardHeightFunction implements Combiner {

    public final int variant;
    public final ViewGroup parentView;
    /**
     * Reused and overwritten on every apply call, so after a call it holds the frame just
     * measured.
     */
    public final Rect visibleFrame;
    /**
     * Serves as the full height that the hidden share is measured against in the default variant,
     * and as the last CropRect value in variant 0.
     */
    public final int screenHeight;

    public KeyboardHeightFunction(ViewGroup parentView, Rect visibleFrame
        , int differentDisplayHeight, int variant) {
        this.variant = variant;
        this.parentView = parentView;
        this.visibleFrame = visibleFrame;
        this.screenHeight = differentDisplayHeight;
    }

    @Override public final Object apply(Object config) {
        switch (variant) {
            case 0: {
                final ORBTransformer cfg = (ORBTransformer) config;
                Intrinsics.checkNotNullParameter(cfg, "it");
                int[] screenLocation = new int[2];
                View parent = this.parentView;
                parent.getLocationInWindow(screenLocation);
                parent.getWindowVisibleDisplayFrame(this.visibleFrame);
                final int right = visibleFrame.right;
                // The second value is the frame's bottom taken relative to the parent's window
                // position: a frame bottom of 1400 with the parent at window y 100 gives 1300.
                final CropRect
                    res = new CropRect(
                    visibleFrame.left,
                    visibleFrame.bottom - screenLocation[1]
                    , right
                    , screenHeight
                );
                return res;
            }
            default: {
                final ORBTransformer cfg = (ORBTransformer) config;
                Intrinsics.checkNotNullParameter(cfg, "it");
                int[] screenLocation = new int[2];
                View parent = this.parentView;
                parent.getLocationInWindow(screenLocation);
                parent.getWindowVisibleDisplayFrame(this.visibleFrame);
                // Example: with screenHeight 2000 and frame bottom 1400 the share is 600/2000 =
                // 0.3, so a parent bottom of 1900 at window y 0 gives 500; a frame bottom of 1800
                // gives 0.1 and the result -1.
                final int bottom = visibleFrame.bottom;
                // Reports an offset only when more than 15% of the height lies below the visible frame.
                return (float) (screenHeight - bottom) / screenHeight > 0.15F
                    ? parent.getBottom() + screenLocation[1] - visibleFrame.bottom : -1;
            }
        }
    }
}
