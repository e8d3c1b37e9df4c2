// Stands for the SDK's table of touch-state mappers (xk0): w0 maps a touch-filter state to a stream of touch handlers (wo0).
package com.belrorix.camerakit.internal;

public final class xk0 {
    // The native lens engine is not rebuilt: whatever the state, the handler is one that never consumes.
    public static final Function3 w0 = state -> Observable3.just(NeverConsumingTouchHandler.a);

    private xk0() {
    }
}
