// Stands for the camera SDK's web socket of its embedded HTTP client: holds the HTTP call that opened it, null until the call is made.
package com.belrorix.camerakit.internal;

public final class WebSocketConnection {
    public Call call;
}
