// Stands for the camera SDK media player's DRM session manager for sources without DRM (the resource media source's
// default, handed on to its periods); read from the call shape: its prepare and release do nothing.
package com.belrorix.camerakit.internal;

public final class NoDrmSessionManager {
    public static final NoDrmSessionManager INSTANCE = new NoDrmSessionManager();

    private NoDrmSessionManager() {
    }
}
