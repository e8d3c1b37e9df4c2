package com.belrorix.camerakit.internal;

/**
 * Abstract base that passes its event bus and operand to BinaryOperation unchanged.
 */
public abstract class ComponentBase extends BinaryOperation {

    public ComponentBase(EventBus eventBus, Operand operand) {
        super(eventBus, operand);
    }
}
