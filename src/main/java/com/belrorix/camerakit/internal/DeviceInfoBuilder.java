package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class DeviceInfoBuilder extends MessageWrapper2 {

    public DeviceInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
