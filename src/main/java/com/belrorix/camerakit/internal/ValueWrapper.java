package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class ValueWrapper extends MessageWrapper2 {

    public ValueWrapper(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
