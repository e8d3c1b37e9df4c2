// Stands for the SDK's detach action of a listener registry: when the emitter is disposed it takes the handle out of the registry.
package com.belrorix.camerakit.internal;

public final class DetachAction implements IoRunnable {
    public final ListenerRegistry registry;
    public final Object handle;
    public final int kind;

    public DetachAction(ListenerRegistry registry, Object handle, int kind) {
        this.registry = registry;
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public void run() {
        registry.listeners.remove(handle);
    }
}
