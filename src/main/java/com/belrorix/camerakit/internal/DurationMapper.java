// Stands for the camera SDK's mapper from a completion event to how long the request with this id took, measured
// from its initiation's start time.
package com.belrorix.camerakit.internal;

public final class DurationMapper implements Function3 {
    public final NonEmptyString id;
    public final long startTime;
    public final int kind;

    public DurationMapper(NonEmptyString id, long startTime, int kind) {
        this.id = id;
        this.startTime = startTime;
        this.kind = kind;
    }

    @Override
    public Object apply(Object completion) {
        long endTime = completion instanceof TimedEvent ? ((TimedEvent) completion).getTimestamp() : System.currentTimeMillis();
        return Observable3.just(new Pair2(this.id, Long.valueOf(endTime - this.startTime)));
    }
}
