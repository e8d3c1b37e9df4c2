// Stands for the SDK's GL texture source handed to the lens core image processor.
package com.belrorix.camerakit.internal;

public interface TextureSource {
    /** Takes the camera's current texture request (a TextureRequest: preview, photo capture or video recording). */
    void setState(Object textureRequest);
}
