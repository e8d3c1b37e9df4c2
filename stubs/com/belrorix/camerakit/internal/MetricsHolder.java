// Stands for the SDK's holder of its call metrics; INSTANCE is the shared one that the lens core wrapper reports to.
package com.belrorix.camerakit.internal;

public final class MetricsHolder {
    public static final MetricsHolder INSTANCE = new MetricsHolder(new CallMetrics(new Counter(), new Counter()));

    public final CallMetrics metrics;

    public MetricsHolder(CallMetrics metrics) {
        this.metrics = metrics;
    }
}
