package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class BatteryStatusBuilder extends MessageWrapper2 {

    public BatteryStatusBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
