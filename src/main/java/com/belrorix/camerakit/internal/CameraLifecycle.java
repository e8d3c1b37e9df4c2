// Stands for the SDK's stream of the camera's lifecycle states, which the lens core setup and the background gate combine with the app's state.
package com.belrorix.camerakit.internal;

public abstract class CameraLifecycle extends Observable3 {
}
