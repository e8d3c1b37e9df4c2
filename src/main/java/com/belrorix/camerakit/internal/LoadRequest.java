// Stands for the camera SDK's lens load request, known by its key.
package com.belrorix.camerakit.internal;

public final class LoadRequest {
    public final Object key;

    public LoadRequest(Object key) {
        this.key = key;
    }
}
