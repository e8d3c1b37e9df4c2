// Stands for the SDK's periodic statistics timer of an operation processor: every period on the processor's scheduler it emits the accumulator's current value.
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class TimedTransformer implements Function3 {
    public final long period;
    public final TimeUnit unit;
    public final OperationProcessor processor;
    public final int kind;

    public TimedTransformer(long period, TimeUnit unit, OperationProcessor processor, int kind) {
        this.period = period;
        this.unit = unit;
        this.processor = processor;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        RunningStatistics accumulator = (RunningStatistics) value;
        NullChecks.checkParameter(accumulator, "accumulator");
        return Observable3.interval(period, period, unit, processor.scheduler.scheduler)
                .map(new LongToTimeMapper(accumulator, 17));
    }
}
