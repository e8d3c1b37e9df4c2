package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class LensDownloadInfoBuilder extends MessageWrapper2 {

    public LensDownloadInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
