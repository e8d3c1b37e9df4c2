// Stands for the SDK's wire-stream close handler: told once a stream closes, with its status, trailers and metadata.
package com.belrorix.camerakit.internal;

public interface StreamCloseHandler {
    void onClosed(RpcStatus status, Trailers trailers, Metadata metadata);
}
