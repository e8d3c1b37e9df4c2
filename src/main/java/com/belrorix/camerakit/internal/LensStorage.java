// Stands for the camera SDK's lens storage as a lens data source gives it out: the cache of lenses and the cache of their metadata.
package com.belrorix.camerakit.internal;

public interface LensStorage {
    KeyValueStore lensCache();

    KeyValueStore metadataCache();
}
