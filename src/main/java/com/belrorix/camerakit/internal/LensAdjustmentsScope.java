// Stands for the camera SDK's lens adjustments component as its builder (ComponentBuilder2 kind 2) makes it: the parent's
// values (TaskDispatcher3 kind 21: the lenses component and the adjustments repository) and the resource resolver bound to it.
package com.belrorix.camerakit.internal;

public final class LensAdjustmentsScope {
    public final TaskDispatcher3 parent;
    public final ResourceFactory resourceResolver;

    public LensAdjustmentsScope(TaskDispatcher3 parent, ResourceFactory resourceResolver) {
        this.parent = parent;
        this.resourceResolver = resourceResolver;
    }
}
