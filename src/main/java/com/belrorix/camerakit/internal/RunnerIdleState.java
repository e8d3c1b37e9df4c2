// The SDK's idle state of a ScopedRunner (RunnableDispatcher kind 17 sets it before cancelling the scope); its own name,
// as IdleState here is the lens filter state. Read from the call shape.
package com.belrorix.camerakit.internal;

public final class RunnerIdleState {
    public static final RunnerIdleState VALUE = new RunnerIdleState();

    private RunnerIdleState() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
