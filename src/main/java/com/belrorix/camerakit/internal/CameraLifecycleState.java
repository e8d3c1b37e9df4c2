package com.belrorix.camerakit.internal;

/**
 * Base of the camera's states (not streaming, streaming kinds); declares no members.
 */
public abstract class CameraLifecycleState {
}
