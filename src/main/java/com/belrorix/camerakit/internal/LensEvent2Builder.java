package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class LensEvent2Builder extends GeneratedMessageBuilder {

    public LensEvent2Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
