// Stands for the wire client's in-process call holder: it keeps the server side of the call, whose close the dispatch task (kind 7) runs.
package com.belrorix.camerakit.internal;

public final class ServerCallHolder {
    public final Object stream;

    public ServerCallHolder(Object stream) {
        this.stream = stream;
    }
}
