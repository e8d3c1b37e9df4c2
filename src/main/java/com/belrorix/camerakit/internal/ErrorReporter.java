/*
 * Turns each reported Throwable into two outputs that share one millisecond timestamp: a count
 * metric of 1 named after an error category, published to metricsSink, and an ErrorEvent with that
 * category, an optional lens id and the message, published to eventSink.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

import java.util.concurrent.TimeUnit;

public final class ErrorReporter implements Consumer {

    public final OutputSink metricsSink;
    public final OutputSink eventSink;

    public ErrorReporter(OutputSink metricsSink, OutputSink eventSink) {
        this.metricsSink = metricsSink;
        this.eventSink = eventSink;
    }

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        InternalUtils.requireNotNull(throwable, "error");

        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long timestamp = Clocks.Text.now(timeUnit, "timeUnit", timeUnit);

        // The instanceof checks run in order and the first match picks the category, with anything
        // unmatched becoming "unexpected"; for example a LensFailureException yields the metric
        // name "handled_exception.lens_error".
        String category;
        if (throwable instanceof SessionFailures.Unauthorized) {
            category = "unauthorized";
        } else if (throwable instanceof SessionFailures.GraphicsFailure) {
            category = "graphics_failure";
        } else if (throwable instanceof lens.model.LensFailureException) {
            category = "lens_error";
        } else if (throwable instanceof lens.model.LensInitException) {
            category = "internal_error";
        } else if (throwable instanceof lens.model.LensRequestException) {
            category = "library_loading";
        } else {
            category = "unexpected";
        }

        // Only a LensFailureException supplies a lens id, so the event carries null for every
        // other type.
        String lensId = null;
        if (throwable instanceof lens.model.LensFailureException) {
            lensId = ((lens.model.LensFailureException) throwable).lensId;
        }

        String metricName = "handled_exception.".concat(category);
        InternalUtils.requireNotNull(metricName, "name");

        CountMetric metric = new CountMetric(timestamp, 1L, metricName);
        metricsSink.publish(metric);

        String message = throwable.getMessage();
        ErrorEvent event = new ErrorEvent(timestamp, category, lensId, message);
        eventSink.publish(event);
    }
}
