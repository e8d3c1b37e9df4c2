// Stands for the SDK's unsubscribe action of a registered handle: when its emitter is disposed it takes the handle out of the registry it joined.
package com.belrorix.camerakit.internal;

public final class RegistryAction implements IoRunnable {
    public final int code;
    public final Object registry;
    public final Object handle;

    public RegistryAction(int code, Object registry, Object handle) {
        this.code = code;
        this.registry = registry;
        this.handle = handle;
    }

    @Override
    public void run() {
        switch (code) {
            case 24:
                ((OperationProcessor) registry).listeners.remove(handle);
                return;
            default:
                // Codes 22, 27 and 29: the listener registry of ProtoWriter kinds 6, 21 and 23.
                ((ListenerRegistry) registry).listeners.remove(handle);
        }
    }
}
