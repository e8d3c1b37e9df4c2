// Stands for the camera SDK's native frame renderer (the camera core's render cache): the native lens engine is not
// rebuilt, so a request is drawn by nothing and answers the request's own camera texture, which the caller releases.
package com.belrorix.camerakit.internal;

public interface RenderCache {
    TextureSurface get(RenderRequest request);

    /** The renderer of a core without a native engine. */
    RenderCache PASS_THROUGH = request -> new TextureSurface() {
        @Override
        public int getHeight() {
            return request.targetHeight;
        }

        @Override
        public int getTextureId() {
            return request.textureId;
        }

        @Override
        public int getWidth() {
            return request.targetWidth;
        }

        @Override
        public void release() {
        }
    };
}
