// Stands for the SDK's minified replay-buffer node: one buffered value with its sequence index, linked to the next node.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplayNode extends AtomicReference<ReplayNode> {
    public final Object value;
    public final long index;

    public ReplayNode(Object value, long index) {
        this.value = value;
        this.index = index;
    }
}
