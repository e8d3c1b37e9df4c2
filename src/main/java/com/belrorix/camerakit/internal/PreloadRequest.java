// Stands for the camera SDK's preload request: a remote request to load a lens's assets ahead of use.
package com.belrorix.camerakit.internal;

public final class PreloadRequest extends RemoteRequest {
    public PreloadRequest(NonEmptyString id, Object state) {
        super(id, state);
    }

    @Override
    public String toString() {
        return "Preload(id=" + this.id + ", state=" + this.state + ')';
    }
}
