package com.belrorix.camerakit.internal;

/** The camera SDK's shader program factory state: holds the value each new shader program of a renderer is built from. */
public final class ValueHolder3 {
    public final Object event;

    public ValueHolder3(Object event) {
        this.event = event;
    }
}
