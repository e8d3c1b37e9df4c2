// Stands for the camera SDK's lens data source: it gives out the storage its lens and metadata caches live in.
package com.belrorix.camerakit.internal;

public interface LensDataSource {
    LensStorage storage();
}
