package com.belrorix.camerakit.internal;

import com.cytatro.R;

/**
 * glTarget holds the OpenGL target value, such as 3553 for TEXTURE_2D; fragmentShaderRes is the raw
 * resource of the fragment shader that samples a texture of this target.
 */
public enum TextureTarget {
    TEXTURE_2D(3553, "TEXTURE_2D_VIDEO_TEXTURE", R.raw.camera_kit_texture_2d_fragment_shader),
    EXTERNAL_OES(36197, "EXTERNAL_OES_VIDEO_TEXTURE", R.raw.camera_kit_external_oes_fragment_shader);

    public final int glTarget;

    public final String textureName;

    public final int fragmentShaderRes;

    TextureTarget(int glTarget, String textureName, int fragmentShaderRes) {
        this.textureName = textureName;
        this.glTarget = glTarget;
        this.fragmentShaderRes = fragmentShaderRes;
    }
}
