// Stands for the camera SDK's lens-event listener of a lens session (kind 0, the only one its users build):
// a lens event on the core's bus means the lens set changed, so the session's per-lens source cache is
// dropped (behaviour read from the call shape).
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class LensEventConsumer implements ValueConsumer {
    public final Object owner;
    public final int kind;

    public LensEventConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        Preconditions.checkNotNullParameter(obj, "event");
        ((ConcurrentHashMap) ((LensSession2) this.owner).cache.delegate).clear();
    }
}
