package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class LensSelectionMessageBuilder extends GeneratedMessageBuilder {

    public LensSelectionMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
