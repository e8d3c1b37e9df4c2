// Stands for the camera SDK's mapper of a preview surface's layout changes (kind 1): each change gives the
// surface view's current size as its layout state.
package com.belrorix.camerakit.internal;

import android.view.View;

public final class LayoutChangeMapper implements Function3 {
    public final Object surface;
    public final int kind;

    public LayoutChangeMapper(Object surface, int kind) {
        this.surface = surface;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object change) {
        View view = (View) this.surface;
        return Observable3.just(new LayoutState(view.getWidth(), view.getHeight()));
    }
}
