package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class LensSelectionMessageBuilder extends MessageWrapper2 {

    public LensSelectionMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
