/*
 * Stand-in for CameraX camera2's camera device compatibility parameters (camera-camera2 is not
 * served on Maven Central): the handler that camera device and session callbacks run on.
 */
package cameracompat;

import android.os.Handler;

public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }
}
