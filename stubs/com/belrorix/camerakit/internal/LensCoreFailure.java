// Stands for the SDK's failure of the lens engine (LensCoreFailure): the engine's exception with a message.
package com.belrorix.camerakit.internal;

public class LensCoreFailure extends RuntimeException {
    public LensCoreFailure(Throwable cause, String message) {
        super(message, cause);
    }
}
