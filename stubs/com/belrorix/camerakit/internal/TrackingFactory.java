// The lens core's asset-loader component as LensComponents hands it out; no caller reaches a member of it.
package com.belrorix.camerakit.internal;

public interface TrackingFactory {
}
