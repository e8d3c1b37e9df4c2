// Stands for the camera SDK's request that a lens is applied (the applied kind of lens request).
package com.belrorix.camerakit.internal;

public final class AppliedLensRequest extends AbstractLensRequest {
}
