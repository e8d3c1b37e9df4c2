package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class LensViewEventBuilder extends GeneratedMessageBuilder {

    public LensViewEventBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
