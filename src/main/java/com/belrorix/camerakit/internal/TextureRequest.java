// The camera SDK's base of a texture request (preview, photo capture, video recording): the facing of
// the camera it is for (behaviour read from the call shape: Preview, PhotoCaptureRequest and
// VideoRecording override getCameraFacing through TimeRangeProvider).
package com.belrorix.camerakit.internal;

public abstract class TextureRequest extends CameraLifecycleState {
    public abstract int getCameraFacing();
}
