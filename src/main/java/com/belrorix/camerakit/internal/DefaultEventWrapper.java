package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class DefaultEventWrapper extends MessageWrapper2 {

    public DefaultEventWrapper(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
