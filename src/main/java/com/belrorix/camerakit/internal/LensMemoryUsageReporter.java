/*
 * Consumes pairs of a lens id and a number and publishes each one to the sink as an
 * EstimatedMemoryUsageChanged event, stamped with the current wall-clock time.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.profiling.Profiler;

import java.util.concurrent.TimeUnit;

public final class LensMemoryUsageReporter implements ValueConsumer {

    public final OutputSink sink;

    public LensMemoryUsageReporter(OutputSink sink) {
        this.sink = sink;
    }

    public final void reportUsage(Pair2 pair) {
        Intrinsics.checkNotNull(pair, "<name for destructuring parameter 0>");
        NonEmptyString lensId = (NonEmptyString) pair.first;
        // Any Number is accepted, and intValue narrows it, so a Long loses its high bits and a
        // Double its fraction.
        int intValue = ((Number) pair.second).intValue();
        String lensIdText = lensId.text;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNull(timeUnit, "timeUnit");
        // Converting milliseconds to milliseconds leaves the currentTimeMillis value unchanged.
        this.sink.publish(new Profiler.Event.Lenses.EstimatedMemoryUsageChanged(lensIdText, intValue, timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS)));
    }

    @Override
    public final void accept(Object obj) {
        reportUsage((Pair2) obj);
    }
}
