package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class DefaultEventBuilder extends MessageWrapper2 {

    public DefaultEventBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
