// Stands for the camera SDK's action step of the deferred layer refresh (LockedListSupplier's kind 13); the behaviour is
// read from the call shape and from the same steps in LensLayerStore.refreshLayers: given the requests the applier
// accepted, the stored layers it rejected are dropped, and the accepted requests go on.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

public final class AppliedLayersAction implements GroupRepositoryProvider {
    public final int kind;
    public final LensLayerStore layerStore;
    public final List handlers;

    public AppliedLayersAction(int kind, LensLayerStore layerStore, List handlers) {
        this.kind = kind;
        this.layerStore = layerStore;
        this.handlers = handlers;
    }

    @Override
    public Object get(Object accepted) {
        layerStore.storeLayerIds(new ArrayList(handlers), (List) accepted);
        return accepted;
    }
}
