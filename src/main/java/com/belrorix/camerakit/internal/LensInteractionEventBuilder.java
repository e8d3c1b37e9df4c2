package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class LensInteractionEventBuilder extends MessageWrapper2 {

    public LensInteractionEventBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
