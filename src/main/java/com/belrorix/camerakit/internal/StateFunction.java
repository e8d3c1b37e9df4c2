// Stands for the SDK's per-core state mapper (merged by kind; kind 18 is the screen-state bridge's); read from
// the call shape: it maps each processor state of one core for its bridge, and its only user drops the mapped
// items (only the stream's end counts there), so the state is handed on as it is.
package com.belrorix.camerakit.internal;

public final class StateFunction implements Function3 {
    public final int kind;
    public final Object owner;
    public final Object core;
    public final boolean flag;

    public StateFunction(int kind, Object owner, Object core, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.core = core;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object state) {
        return state;
    }
}
