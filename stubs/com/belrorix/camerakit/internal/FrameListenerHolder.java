// Stands for the SDK's holder of a camera texture's frame listener: the texture and whether the listener is still registered on it.
package com.belrorix.camerakit.internal;

import android.graphics.SurfaceTexture;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FrameListenerHolder {
    public final SurfaceTexture surfaceTexture;
    public final AtomicBoolean listening = new AtomicBoolean();

    public FrameListenerHolder(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }
}
