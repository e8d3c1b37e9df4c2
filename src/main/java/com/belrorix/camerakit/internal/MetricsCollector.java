// Stands for the SDK's collector of the lens engine's metrics: the receiver a MetricsListenerAdapter hands engine metrics to.
package com.belrorix.camerakit.internal;

public interface MetricsCollector {
}
