// Stands for the camera SDK's loading status of a lens; InProgressState is the in-progress one.
package com.belrorix.camerakit.internal;

public abstract class LoadingStatus {
}
