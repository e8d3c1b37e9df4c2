package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class DimensionsBuilder extends GeneratedMessageBuilder {

    public DimensionsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
