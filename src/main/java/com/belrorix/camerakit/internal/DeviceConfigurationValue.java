// Stands for the camera SDK's device configuration that carries one value (FunctionTable kind 17 reads it); not the lens keyboard's ViewState.
package com.belrorix.camerakit.internal;

public class DeviceConfigurationValue implements DeviceConfiguration {
    public final Object value;

    public DeviceConfigurationValue(Object value) {
        this.value = value;
    }
}
