// Stands for the SDK's metrics listener given to the native lens engine: it holds the collector that engine metrics go to (the engine stand-in reports none).
package com.belrorix.camerakit.internal;

public final class MetricsListenerAdapter {

    public final MetricsCollector collector;

    public MetricsListenerAdapter(MetricsCollector collector) {
        this.collector = collector;
    }
}
