package com.belrorix.camerakit.internal;

public interface WrappingFactory extends ObjectBuilder {
    ObjectBuilder wrap(ObservableDispatchOperator operator);
}
