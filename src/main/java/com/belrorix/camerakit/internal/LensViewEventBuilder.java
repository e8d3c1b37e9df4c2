package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class LensViewEventBuilder extends MessageWrapper2 {

    public LensViewEventBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
