// Stands for the camera SDK's lens-core component that Constants kind 17 builds from a lens core; it holds the core it was built for.
package com.belrorix.camerakit.internal;

public final class LensCoreProvider1 {
    public final LensCore lensCore;

    public LensCoreProvider1(LensCore lensCore) {
        Preconditions.checkNotNullParameter(lensCore, "lensCore");
        this.lensCore = lensCore;
    }
}
