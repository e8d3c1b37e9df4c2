// Stands for the SDK's texture support setting: camera frames come through a SurfaceTexture, whose texture is an external OES one.
package com.belrorix.camerakit.internal;

public final class TextureSupport {
    public static boolean useExternalOes = true;

    private TextureSupport() {
    }
}
