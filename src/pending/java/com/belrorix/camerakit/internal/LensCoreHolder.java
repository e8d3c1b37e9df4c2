package com.belrorix.camerakit.internal;

public final class LensCoreHolder implements TagMarker {
    public final LensCore lensCore;

    public LensCoreHolder(LensCore lensCore) {
        CoreUtils.checkNotNullParameter(lensCore, "lensCore");
        this.lensCore = lensCore;
        new Lazy(new LensCoreSupplier(this, 1));
        new Lazy(new LensCoreSupplier(this, 0));
    }
}
