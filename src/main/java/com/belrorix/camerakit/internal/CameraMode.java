/*
 * Three camera states: preview, video recording and photo capture.
 */
package com.belrorix.camerakit.internal;

public enum CameraMode {
    PREVIEW,

    VIDEO_RECORDING,

    PHOTO_CAPTURE
}
