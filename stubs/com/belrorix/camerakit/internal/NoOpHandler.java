// Stands for the SDK's no-op handler: the shared handler that does nothing when it is called.
package com.belrorix.camerakit.internal;

public final class NoOpHandler {
    public static final NoOpHandler INSTANCE = new NoOpHandler();

    private NoOpHandler() {
    }

    @Override
    public String toString() {
        return "NoOpHandler";
    }
}
