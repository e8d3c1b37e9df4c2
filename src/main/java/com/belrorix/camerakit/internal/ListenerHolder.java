// Stands for the camera SDK's holder of a lens listener that a one-argument function (Attributes
// kind 3) hands its input to, as a one-element argument array (read from the call shape).
package com.belrorix.camerakit.internal;

public final class ListenerHolder {
    public final Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
