package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class LensEvent2Builder extends MessageWrapper2 {

    public LensEvent2Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
