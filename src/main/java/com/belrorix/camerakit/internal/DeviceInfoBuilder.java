package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class DeviceInfoBuilder extends GeneratedMessageBuilder {

    public DeviceInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
