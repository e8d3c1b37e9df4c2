package com.belrorix.camerakit.internal;

/**
 * The SDK's persistent-store snapshot: the data one lens asked to save, under its lens id.
 */
public final class PersistentStoreSnapshot {
    public final NonEmptyString lensId;
    public final byte[] data;

    public PersistentStoreSnapshot(NonEmptyString lensId, byte[] data) {
        this.lensId = lensId;
        this.data = data;
    }
}
