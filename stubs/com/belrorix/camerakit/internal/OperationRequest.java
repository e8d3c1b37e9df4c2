// Stands for the camera SDK's request an operation is executed with (a lens session stage's input handed to Operation.execute).
package com.belrorix.camerakit.internal;

public interface OperationRequest {
}
