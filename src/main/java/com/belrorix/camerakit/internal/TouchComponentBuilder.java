// Stands for the camera SDK's touch component builder: the lenses component it is attached to and the
// touch events and attached state that the touch views' wiring gives it.
package com.belrorix.camerakit.internal;

public final class TouchComponentBuilder {
    public Observable3 events;
    public Observable3 attached;
    public DefaultLensesComponent parent;
    public DefaultLensesComponent component;

    public final Object getComponent() {
        return this.component;
    }
}
