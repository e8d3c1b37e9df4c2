// Stands for the camera SDK's configuration fallback that gives nothing when the key has no value.
package com.belrorix.camerakit.internal;

public final class NoFallback implements Fallback {
    public static final NoFallback INSTANCE = new NoFallback();

    private NoFallback() {
    }
}
