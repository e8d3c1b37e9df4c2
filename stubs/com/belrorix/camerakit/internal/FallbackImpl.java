// The camera SDK's fallback counter, taken when the preferred counter class failed to load; kind picks the case.
package com.belrorix.camerakit.internal;

public final class FallbackImpl {
    public final int kind;

    public FallbackImpl(int kind) {
        this.kind = kind;
    }
}
