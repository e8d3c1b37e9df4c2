// Stands for the SDK's lens-core callable (fc_2, kind-chosen); kind 10 gives the lens core's touch handler (wo0).
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

public final class fc_2 implements Callable<Object> {
    public final Object target;
    public final int kind;

    public fc_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 10:
                // The lens core (LensComponents) holds no touch entry in this program and the native
                // lens engine is not rebuilt: its touch handler is one that never consumes.
                return NeverConsumingTouchHandler.a;
            default:
                throw new IllegalArgumentException("fc_2 kind " + kind);
        }
    }
}
