/*
 * Maps each LensCore it receives to a new LensCoreObservable. That observable is wired with the
 * repository sink, assets listener, camera lifecycle stream and loading-latency holder given at
 * construction. A null lens core fails the parameter check before anything is built.
 */
package com.belrorix.camerakit.internal;

public final class LensCoreTransformer extends AbstractSupplier implements Consumer2 {
    public final Observable3 cameraLifecycle;
    public final LensStateHolder lensLoadingLatency;
    public final CompositeListener lensCoreAssets;
    public final LockedSink lensRepository;

    public LensCoreTransformer(LockedSink lensRepository, CompositeListener lensCoreAssets, Observable3 cameraLifecycle, LensStateHolder lensLoadingLatency) {
        super(1);
        this.lensRepository = lensRepository;
        this.lensCoreAssets = lensCoreAssets;
        this.cameraLifecycle = cameraLifecycle;
        this.lensLoadingLatency = lensLoadingLatency;
    }

    @Override // com.belrorix.camerakit.internal.Consumer2
    public final Object get2(Object obj) {
        LensCore lensCore = (LensCore) obj;
        CoreUtils.checkNotNullParameter(lensCore, "lensCore");
        return new LensCoreObservable(lensCore, this.lensRepository, this.lensCoreAssets, this.cameraLifecycle, this.lensLoadingLatency);
    }
}
