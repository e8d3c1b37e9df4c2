// Stands for the camera SDK's device configuration type; the configuration carrying one value (DeviceConfigurationValue) is one.
package com.belrorix.camerakit.internal;

public interface DeviceConfiguration {
}
