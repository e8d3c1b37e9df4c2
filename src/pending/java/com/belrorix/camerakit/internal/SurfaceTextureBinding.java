/*
 * Binds a TextureView's surface to a RenderEngine as a render output and releases that output on
 * close. If the view already has a SurfaceTexture during construction, it is wrapped and attached
 * at once. A SurfaceTextureListener holding this binding is then installed on the view.
 * activeOutput holds the current Closeable output, and each swap uses atomic operations, so only
 * the caller that takes an output out with getAndSet closes it.
 */
package com.belrorix.camerakit.internal;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.io.Closeable;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceTextureBinding implements Closeable {
    public final TextureView textureView;
    public final RenderEngine renderer;
    public final Set lensSet;
    public final int bufferCount;
    public final AtomicReference activeOutput;

    public SurfaceTextureBinding(RenderEngine renderEngine, TextureView textureView, Set set) throws IOException {
        Preconditions.G(textureView, "textureView");
        this.textureView = textureView;
        this.renderer = renderEngine;
        this.lensSet = set;
        this.bufferCount = 1;
        this.activeOutput = new AtomicReference();
        SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
        // attachOutput runs only while no output is set, and the loop below then keeps trying
        // until u is stored.
        if (surfaceTexture != null && ((Closeable) this.activeOutput.get()) == null) {
            Closeable u = this.renderer.attachOutput(RenderOutputs.LazyFactory.wrap(surfaceTexture, 1), this.lensSet);
            // An output installed in the meantime is closed and replaced.
            while (true) {
                if (this.activeOutput.compareAndSet((Object) null, u)) {
                    break;
                } else if (this.activeOutput.get() != null) {
                    Closeable closeable = (Closeable) this.activeOutput.getAndSet((Object) null);
                    if (closeable != null) {
                        closeable.close();
                    }
                }
            }
        }
        this.textureView.setSurfaceTextureListener(new SurfaceTextureListener(this));
    }

    @Override
    public final void close() {
        try {
            // Clearing the slot before closing gives any concurrent taker null, so it does not
            // close the same output.
            Closeable closeable = (Closeable) this.activeOutput.getAndSet((Object) null);
            if (closeable != null) {
                closeable.close();
            }
            // The listener is detached only after the output is released; a Throwable from either
            // step goes through sneakyThrow.
            this.textureView.setSurfaceTextureListener((TextureView.SurfaceTextureListener) null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
