// Stands for the camera SDK's default lens component (the one its component registry hands out when no other is bound): it does nothing.
package com.belrorix.camerakit.internal;

public final class DefaultFileSystem implements LensComponent {
    public static final DefaultFileSystem INSTANCE = new DefaultFileSystem();

    private DefaultFileSystem() {
    }
}
