package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class ValueWrapper extends GeneratedMessageBuilder {

    public ValueWrapper(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
