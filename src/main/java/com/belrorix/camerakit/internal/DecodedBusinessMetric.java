// Stands for the SDK's business metric read back from storage: the decoded metric together with the envelope it was parsed from, so that it is written back unchanged.
package com.belrorix.camerakit.internal;

public final class DecodedBusinessMetric extends BusinessMetric {
    public final BusinessMetric metric;
    public final MetricEnvelope envelope;

    public DecodedBusinessMetric(BusinessMetric metric, MetricEnvelope envelope) {
        this.metric = metric;
        this.envelope = envelope;
    }

    @Override
    public long getTimeMillis() {
        return metric.getTimeMillis();
    }

    @Override
    public String toString() {
        return "DecodedBusinessMetric(metric=" + metric + ")";
    }
}
