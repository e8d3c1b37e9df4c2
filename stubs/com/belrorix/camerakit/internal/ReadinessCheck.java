// Stands for the camera SDK's readiness check of a media sample stream.
package com.belrorix.camerakit.internal;

public interface ReadinessCheck {
    boolean isReady();
}
