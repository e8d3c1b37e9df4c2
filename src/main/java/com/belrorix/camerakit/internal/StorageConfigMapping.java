// The SDK's holder of the lens core's current storage configuration, handed to the lens core's setup.
package com.belrorix.camerakit.internal;

public final class StorageConfigMapping {
    public final LensCoreStorageConfiguration current;

    public StorageConfigMapping(LensCoreStorageConfiguration current) {
        this.current = current;
    }
}
