// Stands for the camera SDK's default of its camera-core extension point: the one shared value its component registry (InternalProvider) hands out when no extension supplies one.
package com.belrorix.camerakit.internal;

public final class CommonDefaults {
    public static final CommonDefaults INSTANCE = new CommonDefaults();

    private CommonDefaults() {
    }
}
