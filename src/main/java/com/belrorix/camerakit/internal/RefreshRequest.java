// Stands for the camera SDK's refresh request: a remote request to load a lens's assets again.
package com.belrorix.camerakit.internal;

public final class RefreshRequest extends RemoteRequest {
    public RefreshRequest(NonEmptyString id, Object state) {
        super(id, state);
    }

    @Override
    public String toString() {
        return "Refresh(id=" + this.id + ", state=" + this.state + ')';
    }
}
