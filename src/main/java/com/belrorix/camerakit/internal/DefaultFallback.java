// Stands for the camera SDK's configuration fallback that gives the key's default value when the key has no value.
package com.belrorix.camerakit.internal;

public final class DefaultFallback implements Fallback {
    public static final DefaultFallback INSTANCE = new DefaultFallback();

    private DefaultFallback() {
    }
}
