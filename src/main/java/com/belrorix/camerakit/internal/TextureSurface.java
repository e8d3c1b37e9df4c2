/*
 * Contract for a texture with a GL id, a width and a height, which can be released.
 */
package com.belrorix.camerakit.internal;

public interface TextureSurface {
    int getHeight();

    int getTextureId();

    int getWidth();

    void release();
}
