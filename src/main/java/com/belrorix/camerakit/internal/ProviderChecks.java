// Stands for the camera SDK component graph's holder of its JSON decoder provider (the SingletonFactory case that builds the decoder).
package com.belrorix.camerakit.internal;

public final class ProviderChecks {
    public static final SingletonFactory INSTANCE = new SingletonFactory(10);

    private ProviderChecks() {
    }
}
