// Stands for the camera SDK's handle to a session's component, made lazily from it.
package com.belrorix.camerakit.internal;

public class ComponentHandle implements RenderEngine {
    public final ComponentBase component;

    public ComponentHandle(ComponentBase component) {
        this.component = component;
    }
}
