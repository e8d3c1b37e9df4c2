// Stands for the SDK's status of a piece of a lens's preparation that has completed.
package com.belrorix.camerakit.internal;

public final class CompleteStatus extends Status {
    public static final CompleteStatus INSTANCE = new CompleteStatus();

    private CompleteStatus() {
    }
}
