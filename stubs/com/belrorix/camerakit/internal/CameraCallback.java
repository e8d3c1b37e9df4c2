// The lens core's scheduler-pool component as LensComponents hands it out; no caller reaches a member of it.
package com.belrorix.camerakit.internal;

public interface CameraCallback {
}
