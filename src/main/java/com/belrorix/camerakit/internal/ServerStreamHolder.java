// Stands for the camera SDK's wire-server holder of a stream that a StreamEvent's message is delivered to (DispatchTask kind 8); not the use case StreamHolder.
package com.belrorix.camerakit.internal;

public final class ServerStreamHolder {
    public final Object stream;

    public ServerStreamHolder(Object stream) {
        this.stream = stream;
    }
}
