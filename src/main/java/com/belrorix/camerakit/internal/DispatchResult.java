// Stands for the SDK's result of dispatching a list of lens actions; read from the call shape: it carries the
// actions that were dispatched.
package com.belrorix.camerakit.internal;

public final class DispatchResult {
    public final ActionList actions;

    public DispatchResult(ActionList actions) {
        this.actions = actions;
    }
}
