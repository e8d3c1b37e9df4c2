/*
 * Function object that forwards one stored tap position to a core manager wrapper. Type 0 sends a
 * single tap and any other type a double tap, each returning Unit.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSCoreManagerWrapper;
import kotlin.Unit;

public final class TapGestureAction extends AbstractSupplier implements GroupRepositoryProvider {
    public final int type;
    public final float x;
    public final float y;

    /**
     * The coordinates are fixed here, so every get call sends the same position.
     */
    public TapGestureAction(float xPos, float yPos, int type) {
        super(1);
        this.type = type;
        this.x = xPos;
        this.y = yPos;
    }

    @Override
    public final Object get(Object obj) {
        switch (this.type) {
            case 0:
                LSCoreManagerWrapper coreManagerWrapper = (LSCoreManagerWrapper) obj;
                // A null wrapper fails this check before any gesture is sent.
                Preconditions.checkNotNullParameter(coreManagerWrapper, "");
                coreManagerWrapper.processTapGesture(this.x, this.y);
                return Unit.INSTANCE;
            default:
                LSCoreManagerWrapper coreManagerWrapper2 = (LSCoreManagerWrapper) obj;
                Preconditions.checkNotNullParameter(coreManagerWrapper2, "");
                coreManagerWrapper2.processDoubleTapGesture(this.x, this.y);
                return Unit.INSTANCE;
        }
    }
}
