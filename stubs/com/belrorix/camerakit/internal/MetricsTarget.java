// The camera SDK's target of lens processing-time metrics: the sink each latency metric is handed to.
package com.belrorix.camerakit.internal;

public final class MetricsTarget {
    public final ValueConsumer sink;

    public MetricsTarget(ValueConsumer sink) {
        this.sink = sink;
    }
}
