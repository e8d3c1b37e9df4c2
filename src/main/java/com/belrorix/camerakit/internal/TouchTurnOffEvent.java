package com.belrorix.camerakit.internal;

/** The camera SDK's event that the lens with this id turned off its touch handling. */
public final class TouchTurnOffEvent extends AbstractHolderBase {
    public final Object id;

    public TouchTurnOffEvent(Object id) {
        this.id = id;
    }
}
