package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class LensStatsBuilder extends GeneratedMessageBuilder {

    public LensStatsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
