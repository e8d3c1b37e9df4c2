// Stands for the camera SDK's lens-core component that Constants kind 18 builds from a lens core
// (behaviour read from the call shape: it holds the core it was built for; DefaultLensCoreSupplier, which
// builds a DefaultLensCore from settings, source, clock and scheduler, keeps its own name).
package com.belrorix.camerakit.internal;

public final class LensCoreHandle {
    public final LensCore lensCore;

    public LensCoreHandle(LensCore lensCore) {
        Preconditions.checkNotNullParameter(lensCore, "lensCore");
        this.lensCore = lensCore;
    }
}
