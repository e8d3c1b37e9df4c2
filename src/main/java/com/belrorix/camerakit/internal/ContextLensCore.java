// Stands for the SDK's lens core bound to an Android context: the lens core, with the context it runs in.
package com.belrorix.camerakit.internal;

public final class ContextLensCore {
    public final android.content.Context context;
    public final LensCore lensCore;

    public ContextLensCore(android.content.Context context, LensCore lensCore) {
        this.context = context;
        this.lensCore = lensCore;
    }
}
