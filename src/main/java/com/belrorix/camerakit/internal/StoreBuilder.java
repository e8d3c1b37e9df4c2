package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class StoreBuilder extends MessageWrapper2 {

    public StoreBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
