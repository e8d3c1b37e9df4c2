package com.belrorix.camerakit.internal;

/** The camera SDK's event that a lens with touch options turned on; its id tells which. */
public final class TouchTurnOnEvent extends AbstractHolderBase {
    public final Object id;
    public final TouchOptions options;

    public TouchTurnOnEvent(Object id, TouchOptions options) {
        this.id = id;
        this.options = options;
    }
}
