// Stands for the SDK's request that a lens web-socket session was opened with; sessions compare it as it is (identity).
package com.belrorix.camerakit.internal;

public final class WebSocketRequest {
}
