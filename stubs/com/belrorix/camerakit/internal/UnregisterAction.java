// The camera SDK's unregister action run when a registered callback's emitter is disposed: it takes the handle out of its registry and cancels it.
package com.belrorix.camerakit.internal;

public final class UnregisterAction implements IoRunnable {
    public final int kind;
    public final HandleRegistry registry;
    public final CallbackHandle handle;

    public UnregisterAction(int kind, HandleRegistry registry, CallbackHandle handle) {
        this.kind = kind;
        this.registry = registry;
        this.handle = handle;
    }

    @Override
    public void run() {
        registry.handles.remove(handle);
        handle.cancel();
    }
}
