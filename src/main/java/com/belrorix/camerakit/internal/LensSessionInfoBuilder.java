package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class LensSessionInfoBuilder extends MessageWrapper2 {

    public LensSessionInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
