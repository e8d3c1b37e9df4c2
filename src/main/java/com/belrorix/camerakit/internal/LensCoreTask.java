// Stands for the SDK's deferred lens-core task (minified, merged by kind): called later, it hands back the lens core it was given.
package com.belrorix.camerakit.internal;

public final class LensCoreTask implements java.util.concurrent.Callable {
    public final LensCore lensCore;
    public final int kind;

    public LensCoreTask(LensCore lensCore, int kind) {
        this.lensCore = lensCore;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return lensCore;
    }
}
