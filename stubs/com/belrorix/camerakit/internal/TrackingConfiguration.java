// Stands for the camera SDK's tracking configuration for the lens core: made with defaults and handed on; no
// setting of it is read.
package com.belrorix.camerakit.internal;

public final class TrackingConfiguration {
}
