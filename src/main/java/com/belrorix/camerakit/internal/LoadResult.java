// Stands for the camera SDK's lens load result: what a load request ended in.
package com.belrorix.camerakit.internal;

public interface LoadResult {
}
