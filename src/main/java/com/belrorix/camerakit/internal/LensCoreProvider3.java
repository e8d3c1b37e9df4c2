// Stands for the SDK's component made on a lens core by Constants.LENS_CORE_PROVIDER_3; it keeps the core it was made on.
package com.belrorix.camerakit.internal;

public final class LensCoreProvider3 {
    public final LensCore lensCore;

    public LensCoreProvider3(LensCore lensCore) {
        this.lensCore = lensCore;
    }
}
