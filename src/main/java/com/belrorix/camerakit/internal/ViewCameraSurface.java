// Stands for the camera SDK's preview surface: a View that shows the camera image (LocationAwareProcessor kind 1 follows its layout).
package com.belrorix.camerakit.internal;

public interface ViewCameraSurface {
}
