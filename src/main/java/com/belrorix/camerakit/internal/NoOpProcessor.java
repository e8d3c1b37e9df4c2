// Stands for the camera SDK's frame processor that does nothing, used when no processor is given.
package com.belrorix.camerakit.internal;

public final class NoOpProcessor {
    public static final NoOpProcessor INSTANCE = new NoOpProcessor();

    private NoOpProcessor() {
    }
}
