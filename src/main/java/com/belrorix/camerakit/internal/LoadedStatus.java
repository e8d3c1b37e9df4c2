// Stands for the camera SDK's load status of a lens that has loaded.
package com.belrorix.camerakit.internal;

public final class LoadedStatus implements LoadStatus {
}
