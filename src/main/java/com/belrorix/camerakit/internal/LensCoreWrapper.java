// Stands for the SDK's lens core wrapper: the lens core's camera core component, keeping the camera textures by index.
package com.belrorix.camerakit.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LensCoreWrapper implements CameraCore {
    public final LensCore lensCore;
    public final MetricsHolder metrics;
    public final WorkerPool workerPool;
    private final Map textureCache = new ConcurrentHashMap();

    public LensCoreWrapper(LensCore lensCore) {
        this(lensCore, MetricsHolder.INSTANCE, new WorkerPool(0));
    }

    public LensCoreWrapper(LensCore lensCore, MetricsHolder metrics, WorkerPool workerPool) {
        this.lensCore = lensCore;
        this.metrics = metrics;
        this.workerPool = workerPool;
    }

    @Override
    public Map getTextureCache() {
        return this.textureCache;
    }
}
