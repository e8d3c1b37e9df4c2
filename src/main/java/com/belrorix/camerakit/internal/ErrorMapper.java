package com.belrorix.camerakit.internal;

/** The SDK's timer-tick mapper: each tick of a periodic timer reads the accumulator's current statistic. */
public final class ErrorMapper implements Function3 {

    public final int kind;
    public final RunningStatistics accumulator;

    public ErrorMapper(RunningStatistics accumulator, int kind) {
        this.kind = kind;
        this.accumulator = accumulator;
    }

    @Override
    public final Object apply(Object tick) {
        ((Number) tick).longValue();
        return accumulator.getValue2();
    }
}
