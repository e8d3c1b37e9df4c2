package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class DimensionsBuilder extends MessageWrapper2 {

    public DimensionsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
