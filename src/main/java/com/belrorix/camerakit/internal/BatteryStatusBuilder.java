package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class BatteryStatusBuilder extends GeneratedMessageBuilder {

    public BatteryStatusBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
