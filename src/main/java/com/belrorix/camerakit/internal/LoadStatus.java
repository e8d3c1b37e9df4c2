// Stands for the camera SDK's load status of a lens: loaded, pending or none.
package com.belrorix.camerakit.internal;

public interface LoadStatus {
}
