// Stands for the camera SDK's default of its preview-session extension point: the one shared value its component registry (InternalProvider) hands out when no extension supplies one.
package com.belrorix.camerakit.internal;

public final class DefaultHasher {
    public static final DefaultHasher INSTANCE = new DefaultHasher();

    private DefaultHasher() {
    }
}
