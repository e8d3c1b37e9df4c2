// Stands for the camera SDK's lens-source factory that the lenses' observable provider holds: given a lens, it
// creates the stream of that lens's sources (read from the call shape; LensActivationFunction and
// ResourceDataSource subscribe what it creates).
package com.belrorix.camerakit.internal;

public interface LensStreamFactory {
    Object create(Object lens);
}
