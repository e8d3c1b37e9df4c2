// Stands for the SDK's runner whose work runs in a coroutine scope: it holds its current state and the scope; stopping it
// sets the state idle and cancels the scope.
package com.belrorix.camerakit.internal;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ScopedRunner {
    public final State state = new State();
    public final ScopeHolder scopeHolder;

    public ScopedRunner(ScopeHolder scopeHolder) {
        this.scopeHolder = scopeHolder;
    }

    /** The runner's current state, observable as a state flow. */
    public static final class State {
        public final MutableStateFlow flow = StateFlowKt.MutableStateFlow(null);

        public void update(Object value) {
            flow.setValue(value);
        }
    }
}
