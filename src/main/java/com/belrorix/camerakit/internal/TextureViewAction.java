// Stands for the camera SDK's texture-view on-subscribe action (kind 0): emits the view's surface texture while it is available and completes when it is destroyed.
package com.belrorix.camerakit.internal;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public final class TextureViewAction implements SubscribeAction {
    public final int kind;
    public final CameraComponents components;
    public final TextureView view;

    public TextureViewAction(int kind, CameraComponents components, TextureView view) {
        this.kind = kind;
        this.components = components;
        this.view = view;
    }

    @Override
    public void subscribe(final Emitter emitter) {
        final TextureView textureView = this.view;
        // Saved so that cancelling can restore it; the view holds a single listener, so the saved
        // one gets no callbacks while this subscription is active.
        final TextureView.SurfaceTextureListener previous = textureView.getSurfaceTextureListener();
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                emitter.emit(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                // A resize re-emits the same surface texture, so subscribers hear about each size
                // change as well as the first availability.
                emitter.emit(surface);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true tells TextureView to release the surface texture itself; the
                // stream ends with completion rather than an error.
                emitter.complete();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        emitter.setCancellable(new Cancellable() {
            private volatile boolean cancelled;

            @Override
            public void cancel() {
                cancelled = true;
                // Cancelling only puts the earlier listener back; the surface texture is not
                // released here.
                textureView.setSurfaceTextureListener(previous);
            }

            @Override
            public boolean isCancelled() {
                return cancelled;
            }
        });
        // The listener is installed before this check, so a texture that was already available
        // still reaches the emitter even though onSurfaceTextureAvailable will not fire for it.
        if (textureView.isAvailable()) {
            emitter.emit(textureView.getSurfaceTexture());
        }
    }
}
