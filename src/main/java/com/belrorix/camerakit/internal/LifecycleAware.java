// Stands for the SDK's lens-bound filter lifecycle: a lifecycle holder that belongs to one lens and carries the payload to apply.
package com.belrorix.camerakit.internal;

public class LifecycleAware extends AbstractHolderBase {
    public final NonEmptyString lensId;
    public final AbstractPayload payload;

    public LifecycleAware(NonEmptyString lensId, AbstractPayload payload) {
        this.lensId = lensId;
        this.payload = payload;
    }
}
