// The SDK's status of one optional feature: whether it is switched on, whether the device supports it, and whether it can be used now.
package com.belrorix.camerakit.internal;

public interface FeatureStatus {
    boolean isEnabled();

    boolean isSupported();

    boolean isAvailable();
}
