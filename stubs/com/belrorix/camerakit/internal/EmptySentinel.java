// Stands for the SDK's empty processing result: what the processing callback is handed when the host's call throws.
package com.belrorix.camerakit.internal;

public final class EmptySentinel {
    public static final EmptySentinel INSTANCE = new EmptySentinel();

    private EmptySentinel() {
    }

    @Override
    public String toString() {
        return "EmptySentinel";
    }
}
