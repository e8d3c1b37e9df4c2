// Stands for the camera SDK wire client's call listener: told a call's headers, messages, close and readiness.
package com.belrorix.camerakit.internal;

public interface CallListener {
    void onHeaders(Metadata headers);

    void onMessage(Object message);

    void onClose(RpcStatus status, Metadata trailers);

    void onReady();
}
