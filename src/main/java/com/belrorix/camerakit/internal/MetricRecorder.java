// Stands for the camera SDK's operational-metric sink as the lens-apply timing records to it (read from the call shape).
package com.belrorix.camerakit.internal;

public interface MetricRecorder {
    void record(OperationalMetric metric);
}
