package com.belrorix.camerakit.internal;

import android.graphics.SurfaceTexture;

/** An output the processor draws frames into: its texture and what kind of output it is. */
public final class OutputSpec {
    public final SurfaceTexture surfaceTexture;
    public final int type;

    public OutputSpec(SurfaceTexture surfaceTexture, int type) {
        this.surfaceTexture = surfaceTexture;
        this.type = type;
    }
}
