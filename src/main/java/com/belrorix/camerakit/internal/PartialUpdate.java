package com.belrorix.camerakit.internal;

/**
 * The SDK's one-value update sent to the lens core's input sink: whether the keyboard is open.
 */
public final class PartialUpdate extends ValueBase {
    public final boolean keyboardOpen;

    public PartialUpdate(boolean keyboardOpen) {
        this.keyboardOpen = keyboardOpen;
    }

    @Override
    public final String toString() {
        return "PartialUpdate(keyboardOpen=" + this.keyboardOpen + ")";
    }
}
