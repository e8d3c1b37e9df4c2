package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class LensSessionInfoBuilder extends GeneratedMessageBuilder {

    public LensSessionInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
