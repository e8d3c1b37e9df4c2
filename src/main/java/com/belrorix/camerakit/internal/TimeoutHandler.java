// Stands for the camera SDK's statistics timer of a filter operation: every period it emits the current value of the operation's running statistics.
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class TimeoutHandler implements ValueMapper {
    public final long period;
    public final TimeUnit unit;
    public final Object host;
    public final int kind;

    public TimeoutHandler(long period, TimeUnit unit, Object host, int kind) {
        this.period = period;
        this.unit = unit;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        RunningStatistics accumulator = (RunningStatistics) value;
        NullChecks.checkParameter(accumulator, "accumulator");
        return Observable3.interval(period, period, unit, ((FilterApplicatorOperation) host).diagnostics.scheduler)
                .map(new LongToTimeMapper(accumulator, kind));
    }
}
