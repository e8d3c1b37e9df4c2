package com.belrorix.camerakit.internal;

/**
 * glTarget holds the OpenGL target value, such as 3553 for TEXTURE_2D.
 */
public enum TextureTarget {
    TEXTURE_2D(3553, "TEXTURE_2D_VIDEO_TEXTURE"),
    EXTERNAL_OES(36197, "EXTERNAL_OES_VIDEO_TEXTURE");

    public final int glTarget;

    public final String textureName;

    TextureTarget(int glTarget, String textureName) {
        this.textureName = textureName;
        this.glTarget = glTarget;
    }
}
