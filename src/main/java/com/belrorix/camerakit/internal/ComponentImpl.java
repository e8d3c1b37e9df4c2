// Stands for the camera SDK's built session sub-component: what ComponentBuilder makes from the lenses component and its two input streams.
package com.belrorix.camerakit.internal;

public final class ComponentImpl {
    public final DefaultLensesComponent config;
    public final Observable3 parent;
    public final Observable3 context;

    public ComponentImpl(DefaultLensesComponent config, Observable3 parent, Observable3 context) {
        this.config = config;
        this.parent = parent;
        this.context = context;
    }
}
