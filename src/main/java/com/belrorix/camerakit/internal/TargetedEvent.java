// Stands for the SDK's bridge event that names the request target it belongs to (ConfigMapper kind 0 filters on it).
package com.belrorix.camerakit.internal;

public interface TargetedEvent {
    Object getTarget();
}
