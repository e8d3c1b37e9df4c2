package com.belrorix.camerakit.internal;

/** The camera SDK's state of an on/off toggle: whether it is enabled. */
public final class ToggleState {
    public final boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }
}
