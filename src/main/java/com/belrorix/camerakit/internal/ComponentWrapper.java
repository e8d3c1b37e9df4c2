package com.belrorix.camerakit.internal;

public final class ComponentWrapper extends MessageWrapper2 {
    /**
     * Passes the component unchanged to the MessageWrapper2 constructor.
     */
    public ComponentWrapper(GeneratedMessageLite component) {
        super(component);
    }
}
