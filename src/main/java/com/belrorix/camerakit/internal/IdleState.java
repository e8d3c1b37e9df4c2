// Stands for the SDK's "idle" lens filter state: a lens-bound lifecycle holder with the flags that decide
// whether it may stream (behaviour read from the call shape: StreamingGate reads its flags as it reads
// ReadyState's).
package com.belrorix.camerakit.internal;

public final class IdleState extends LifecycleAware {
    public final EligibilityFlags flags;

    public IdleState(NonEmptyString lensId, AbstractPayload payload, EligibilityFlags flags) {
        super(lensId, payload);
        this.flags = flags;
    }
}
