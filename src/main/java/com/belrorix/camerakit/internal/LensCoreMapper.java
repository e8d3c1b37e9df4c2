/*
 * Turns a LensCore into its replacement: the shared DefaultVolumeProvider instance when
 * passThrough is true, otherwise a new LensCoreWrapper around that LensCore.
 */
package com.belrorix.camerakit.internal;

public final class LensCoreMapper extends AbstractSupplier implements Consumer2 {

    public final boolean passThrough;

    public LensCoreMapper(boolean passThrough) {
        super(1);
        this.passThrough = passThrough;
    }

    @Override
    public final Object get2(Object input) {
        LensCore lensCore = (LensCore)input;
        Intrinsics.G(lensCore, "lensCore");
        return this.passThrough ? DefaultVolumeProvider.INSTANCE : new LensCoreWrapper(lensCore);
    }
}
