package com.belrorix.camerakit.internal;

/** The camera SDK's shader program factory state: holds the value each new shader program of a renderer is built from. */
public final class ShaderProgramFactory {
    public final Object event;

    public ShaderProgramFactory(Object event) {
        this.event = event;
    }
}
