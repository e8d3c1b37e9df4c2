// Stands for the camera SDK's listener registered with a listener registry: delivers the value it is given
// to its callback.
package com.belrorix.camerakit.internal;

public final class RegisteredListener {
    public final ValueConsumer callback;

    public RegisteredListener(ValueConsumer callback) {
        this.callback = callback;
    }

    public final void deliver(Object value) {
        this.callback.accept(value);
    }
}
