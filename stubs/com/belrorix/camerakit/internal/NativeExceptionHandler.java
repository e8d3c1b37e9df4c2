// Stands for the SDK's handler of failures raised in the lens engine's native code (NativeExceptionHandler).
package com.belrorix.camerakit.internal;

public interface NativeExceptionHandler {
    void handle(Throwable failure);
}
