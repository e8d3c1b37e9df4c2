package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class LensStatsBuilder extends MessageWrapper2 {

    public LensStatsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
