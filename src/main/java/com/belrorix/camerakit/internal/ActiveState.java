// Stands for the SDK's "active" lens filter state: a lens-bound lifecycle holder with the flags that
// decide whether it may stream, and whether it is still active (cleared when its stream ends).
package com.belrorix.camerakit.internal;

public final class ActiveState extends LifecycleAware {
    public final EligibilityFlags flags;
    public volatile boolean active = true;

    public ActiveState(NonEmptyString lensId, AbstractPayload payload, EligibilityFlags flags) {
        super(lensId, payload);
        this.flags = flags;
    }
}
