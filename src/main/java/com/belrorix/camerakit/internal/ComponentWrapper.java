package com.belrorix.camerakit.internal;

public final class ComponentWrapper extends GeneratedMessageBuilder {
    /**
     * Passes the component unchanged to the GeneratedMessageBuilder constructor.
     */
    public ComponentWrapper(GeneratedMessageLite component) {
        super(component);
    }
}
