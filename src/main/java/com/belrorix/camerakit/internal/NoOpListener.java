// Stands for the camera SDK's listener that ignores what a resource load tells it (handed to a UriLoadTask when nobody listens).
package com.belrorix.camerakit.internal;

public final class NoOpListener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    private NoOpListener() {
    }
}
