// Stands for the SDK's failed processing result: what the processing callback is handed when the host's transform throws.
package com.belrorix.camerakit.internal;

public final class Failure {
    public static final Failure INSTANCE = new Failure();

    private Failure() {
    }

    @Override
    public String toString() {
        return "Failure";
    }
}
