// Stands for the camera SDK's request to reset the lens effect.
package com.belrorix.camerakit.internal;

public interface ResetRequest {
}
