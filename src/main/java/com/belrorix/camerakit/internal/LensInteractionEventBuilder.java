package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class LensInteractionEventBuilder extends GeneratedMessageBuilder {

    public LensInteractionEventBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
