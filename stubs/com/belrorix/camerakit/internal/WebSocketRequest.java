// Stands for the SDK's request that a lens web-socket session was opened with; sessions compare it as it is (identity).
package com.belrorix.camerakit.internal;

public final class WebSocketRequest {
    /** The lens the session was opened for; a lens turned off ends the sessions opened for it. */
    public final String lensId;

    public WebSocketRequest(String lensId) {
        this.lensId = lensId;
    }
}
