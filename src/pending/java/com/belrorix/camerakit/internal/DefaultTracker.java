// The SDK's default tracker of the lens engine: it holds the engine its tracking command goes to.
package com.belrorix.camerakit.internal;

public final class DefaultTracker {
    public final LensCore lensCore;

    public DefaultTracker(LensCore lensCore) {
        this.lensCore = lensCore;
    }
}
