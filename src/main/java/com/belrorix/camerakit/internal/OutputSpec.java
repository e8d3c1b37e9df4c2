package com.belrorix.camerakit.internal;

import android.graphics.SurfaceTexture;

/**
 * An output the processor draws frames into: its texture, what kind of output it is, its rotation in
 * degrees (Integer.MIN_VALUE when unset) and where each frame's timestamp in nanoseconds comes from.
 */
public final class OutputSpec {
    public final SurfaceTexture surfaceTexture;
    public final int type;
    public final int rotation;
    public final ValueProvider2 timestampSupplier;

    public OutputSpec(SurfaceTexture surfaceTexture, int type) {
        this(surfaceTexture, type, Integer.MIN_VALUE, System::nanoTime);
    }

    public OutputSpec(SurfaceTexture surfaceTexture, int type, int rotation, ValueProvider2 timestampSupplier) {
        this.surfaceTexture = surfaceTexture;
        this.type = type;
        this.rotation = rotation;
        this.timestampSupplier = timestampSupplier;
    }
}
