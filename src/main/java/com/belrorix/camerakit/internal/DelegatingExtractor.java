package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public abstract class DelegatingExtractor extends GeneratedMessageBuilder {

    public DelegatingExtractor(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
