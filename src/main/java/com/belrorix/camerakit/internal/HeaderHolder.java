// Stands for the camera SDK's mapper of applied lens layers (merged by kind; kind 7): from the requests the
// applier accepted, keeps the caller's own inputs, in input order.
package com.belrorix.camerakit.internal;

import java.util.List;

public final class HeaderHolder implements Combiner {
    public final int kind;
    public final LensLayerStore store;
    public final List input;

    public HeaderHolder(int kind, LensLayerStore store, List input) {
        this.kind = kind;
        this.store = store;
        this.input = input;
    }

    @Override
    public final Object apply(Object applied) {
        return LensLayerStore.retainMatching((List) applied, this.input);
    }
}
