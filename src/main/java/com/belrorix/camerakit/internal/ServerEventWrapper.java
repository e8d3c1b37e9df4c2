// Stands for the camera SDK's queued metric event: the server event that the metric publisher uploads.
package com.belrorix.camerakit.internal;

public final class ServerEventWrapper {
    public final ServerEvent event;

    public ServerEventWrapper(ServerEvent event) {
        this.event = event;
    }
}
