package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class SessionInfoBuilder extends MessageWrapper2 {

    public SessionInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
