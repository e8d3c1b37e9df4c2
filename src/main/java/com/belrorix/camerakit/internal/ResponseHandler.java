// Stands for the camera SDK's handler of a lens web-socket session's responses, as WebSocketSession holds it; its users
// only hold and compare it, so it declares no members (read from the call shape).
package com.belrorix.camerakit.internal;

public interface ResponseHandler {
}
