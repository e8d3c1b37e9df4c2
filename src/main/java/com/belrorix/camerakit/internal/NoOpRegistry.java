package com.belrorix.camerakit.internal;

/**
 * The SDK's keyboard request that carries nothing (the dismissal); it becomes the no-op command.
 */
public final class NoOpRegistry extends BaseCallbacks {
    public static final NoOpRegistry INSTANCE = new NoOpRegistry();

    private NoOpRegistry() {
    }

    @Override
    public final String toString() {
        return "NoOpRegistry";
    }
}
