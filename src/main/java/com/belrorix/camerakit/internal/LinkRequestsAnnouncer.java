// Stands for the camera SDK's sink step of the deferred layer refresh (LockedListSupplier's kind 5, a minified name the
// tree's LockedSink message class holds); the behaviour is read from the call shape and from the same steps in
// LensLayerStore.refreshLayers: once the layers are rebuilt, the link-origin requests among them are announced.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class LinkRequestsAnnouncer implements ValueProvider3 {
    public final int kind;
    public final LensLayerStore layerStore;
    public final List handlers;

    public LinkRequestsAnnouncer(int kind, LensLayerStore layerStore, List handlers) {
        this.kind = kind;
        this.layerStore = layerStore;
        this.handlers = handlers;
    }

    @Override
    public Object getValue2() {
        layerStore.publishUpdate(new ArrayList(handlers));
        return Unit.INSTANCE;
    }
}
