// Stands for the SDK's holder of the loaded configs as a state flow (read from the call shape in SwitchingSupplier
// kind 1, which reads the flow's current value as the config list).
package com.belrorix.camerakit.internal;

import kotlinx.coroutines.flow.StateFlow;

public final class FlowHolder {
    public final StateFlow flow;

    public FlowHolder(StateFlow flow) {
        this.flow = flow;
    }
}
