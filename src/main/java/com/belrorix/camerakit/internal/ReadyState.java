// Stands for the SDK's "ready" lens filter state: a lens-bound lifecycle holder with the flags that decide whether it may stream.
package com.belrorix.camerakit.internal;

public final class ReadyState extends LifecycleAware {
    public final EligibilityFlags flags;

    public ReadyState(NonEmptyString lensId, AbstractPayload payload, EligibilityFlags flags) {
        super(lensId, payload);
        this.flags = flags;
    }
}
