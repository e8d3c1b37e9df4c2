package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public abstract class DelegatingExtractor extends MessageWrapper2 {

    public DelegatingExtractor(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
