// Stands for the SDK's default lens media processor: holds the media resource source, the lens core stream and the schedulers it runs on.
package com.belrorix.camerakit.internal;

public final class MediaRepository {
    public final Object resourceSource;
    public final Observable3 lensCore;
    public final LensStateHolder schedulers;

    public MediaRepository(Object resourceSource, Observable3 lensCore, LensStateHolder schedulers) {
        this.resourceSource = resourceSource;
        this.lensCore = lensCore;
        this.schedulers = schedulers;
    }
}
