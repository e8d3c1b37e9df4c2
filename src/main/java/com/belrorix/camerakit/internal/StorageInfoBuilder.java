package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class StorageInfoBuilder extends MessageWrapper2 {

    public StorageInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
