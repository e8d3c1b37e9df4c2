// Stands for the SDK renderer's object pool of render requests (RenderRequest) that the frame renderer hands to the render cache, reused frame after frame.
package com.belrorix.camerakit.internal;

import app.pool.SynchronizedPool;

public final class Pools {
    public static final SynchronizedPool POOL = new SynchronizedPool(4);

    private Pools() {
    }
}
