package com.belrorix.camerakit.internal;

/** The shared value a provider hands out when it has nothing of its own to give. */
public final class EmptyProvider {
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    private EmptyProvider() {
    }
}
