package com.belrorix.camerakit.internal;

/**
 * Abstract base that passes its event bus and call options to the wire stub base unchanged.
 */
public abstract class ComponentBase extends ServiceStub {

    public ComponentBase(EventBus eventBus, CallOptions operand) {
        super(eventBus, operand);
    }
}
