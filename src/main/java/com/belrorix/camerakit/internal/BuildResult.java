// Stands for the camera SDK's type of what a dispatched object builder builds.
package com.belrorix.camerakit.internal;

public interface BuildResult {
}
