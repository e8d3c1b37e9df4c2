package com.belrorix.camerakit.internal;

/**
 * The lens keyboard's event that its open state changed: whether the keyboard is open.
 */
public final class KeyboardStateEvent extends Value {
    public final boolean state;

    public KeyboardStateEvent(boolean state) {
        this.state = state;
    }

    @Override
    public final String toString() {
        return "KeyboardStateEvent(state=" + this.state + ")";
    }
}
