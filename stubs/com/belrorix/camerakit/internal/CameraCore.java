// The camera SDK's camera core component (the CameraCore entry of the lens core's components; the lens core wrapper
// stands for it): it keeps the camera textures by index.
package com.belrorix.camerakit.internal;

import java.util.Map;

public interface CameraCore {
    Map getTextureCache();

    /** Renders one camera frame request; see {@link RenderCache#PASS_THROUGH}. */
    default RenderCache getRenderCache() {
        return RenderCache.PASS_THROUGH;
    }

    /** Takes the per-frame texture transforms; see {@link SampleRenderer#NONE}. */
    default SampleRenderer getSampleRenderer() {
        return SampleRenderer.NONE;
    }
}
