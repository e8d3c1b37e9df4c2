// Stands for the SDK's initial-value source of the lens API client's event stream (minified, merged by kind; kind 10): on subscribe it emits the value the combined stream starts from.
package com.belrorix.camerakit.internal;

import kotlin.Unit;

public final class ConstantSource implements SubscribeAction {
    public final int kind;

    public ConstantSource(int kind) {
        this.kind = kind;
    }

    /** Emits the start value (Unit): the combined stream then has a value from this source at once. */
    @Override
    public final void subscribe(Emitter emitter) {
        emitter.emit(Unit.INSTANCE);
    }
}
