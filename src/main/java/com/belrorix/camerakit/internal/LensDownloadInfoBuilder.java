package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class LensDownloadInfoBuilder extends GeneratedMessageBuilder {

    public LensDownloadInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
