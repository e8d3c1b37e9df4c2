/*
 * Holds a LensCore and exposes a session. getSession casts the value returned by lazyValue's
 * getValue to InputTransformer; that value is produced through a LensComponentProvider bound to
 * this provider.
 */
package com.belrorix.camerakit.internal;

public final class LensCoreProvider4 implements ProcessorFactoryKey {
    public final Object lazyValue;
    public final LensCore lensCore;

    public LensCoreProvider4(LensCore lensCore) {
        Preconditions.checkNotNullParameter(lensCore, "lensCore");
        this.lensCore = lensCore;
        this.lazyValue = SharedUtils.createProcessor(2, new LensComponentProvider(this, 14));
    }

    @Override
    public final InputTransformer getSession() {
        return (InputTransformer) ((LazyValue) this.lazyValue).getValue();
    }
}
