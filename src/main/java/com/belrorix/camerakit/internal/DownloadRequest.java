// Stands for the camera SDK's download request: a remote request to download a lens's content.
package com.belrorix.camerakit.internal;

public final class DownloadRequest extends RemoteRequest {
    public DownloadRequest(NonEmptyString id, Object state) {
        super(id, state);
    }

    @Override
    public String toString() {
        return "Download(id=" + this.id + ", state=" + this.state + ')';
    }
}
