package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class LaunchRequestBuilder extends MessageWrapper2 {

    public LaunchRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
