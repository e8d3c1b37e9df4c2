// The camera SDK's camera core component (the CameraCore entry of the lens core's components; the lens core wrapper
// stands for it): it keeps the camera textures by index.
package com.belrorix.camerakit.internal;

import java.util.Map;

public interface CameraCore {
    Map getTextureCache();
}
