package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class StoreBuilder extends GeneratedMessageBuilder {

    public StoreBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
