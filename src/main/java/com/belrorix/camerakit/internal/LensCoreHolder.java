package com.belrorix.camerakit.internal;

public final class LensCoreHolder implements TagMarker {
    public final LensCore lensCore;
    /** The scheduler the lens core last switched to, as a state its observers read. */
    public final ScopedRunner.State schedulerState = new ScopedRunner.State();

    public LensCoreHolder(LensCore lensCore) {
        CoreUtils.checkNotNullParameter(lensCore, "lensCore");
        this.lensCore = lensCore;
        new Lazy(new LensCoreSupplier(this, 1));
        new Lazy(new LensCoreSupplier(this, 0));
    }
}
