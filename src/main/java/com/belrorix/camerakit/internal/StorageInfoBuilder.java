package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class StorageInfoBuilder extends GeneratedMessageBuilder {

    public StorageInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
