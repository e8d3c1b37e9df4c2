/*
 * Repeats an underlying animation timeline forever, mapping any elapsed time into a position
 * inside one period, either wrapping each period forward (roundingMode 1) or alternating forward
 * and backward periods. Value and velocity queries shift time by offsetNanos, fold it with
 * alignToPeriod, then delegate to the wrapped Animations.Timeline, with selectInterval supplying
 * the frame argument for that call. Because it never ends, isInfinite reports true and
 * durationNanos reports Long.MAX_VALUE.
 */
package com.belrorix.camerakit.internal;

public final class PeriodicTimeline implements Animations.AnimationSpec {
    public final int roundingMode;
    public final Object timeline;
    /**
     * Length of one period; a zero period makes alignToPeriod throw ArithmeticException for any
     * positive shifted time.
     */
    public final long periodNanos;
    public final long offsetNanos;

    public PeriodicTimeline(int roundingMode, TrackFormat timeline, long periodNanos, long offsetNanos) {
        this.roundingMode = roundingMode;
        this.timeline = timeline;
        this.periodNanos = periodNanos;
        this.offsetNanos = offsetNanos;
    }

    public long alignToPeriod(long nanos) {
        long normalizedNanos = nanos + this.offsetNanos;
        // Times at or before minus offsetNanos all map to the start of the timeline.
        if (normalizedNanos <= 0) {
            return 0L;
        }
        // E.g. with period 100 and no offset, 250 gives quotient 2 and position 50, while 150
        // gives quotient 1 and, unless mode 1, the mirrored position 200 - 150 = 50.
        long quotient = normalizedNanos / this.periodNanos;
        // Unless mode 1 is set, odd periods run backwards
        boolean isEven = this.roundingMode == 1 || quotient % 2L == 0L;
        if (isEven) {
            Long.signum(quotient);
            return normalizedNanos - quotient * this.periodNanos;
        } else {
            return (quotient + 1) * this.periodNanos - normalizedNanos;
        }
    }

    @Override
    public boolean isInfinite() {
        return true;
    }

    /**
     * Past the first period, the timeline velocity at periodNanos - offsetNanos is used; before that,
     * defaultFrame is returned.
     */
    public Animations.Frame selectInterval(long nanos, Animations.Frame previousFrame, Animations.Frame defaultFrame, Animations.Frame nextFrame) {
        if (nanos + offsetNanos > periodNanos) {
            return ((Animations.Timeline) timeline).velocityAt(
                    periodNanos - offsetNanos,
                    previousFrame,
                    nextFrame,
                    defaultFrame
            );
        } else {
            return defaultFrame;
        }
    }

    @Override
    public Animations.Frame valueAt(
            long nanos,
            Animations.Frame previousFrame,
            Animations.Frame defaultFrame,
            Animations.Frame nextFrame
    ) {
        return ((Animations.Timeline) timeline)
                .valueAt(
                        alignToPeriod(nanos),
                        previousFrame,
                        defaultFrame,
                        selectInterval(nanos, previousFrame, nextFrame, defaultFrame));
    }

    @Override
    public long durationNanos(
            Animations.Frame frame1,
            Animations.Frame frame2,
            Animations.Frame frame3) {
        return Long.MAX_VALUE;
    }

    @Override
    public Animations.Frame velocityAt(
            long nanos,
            Animations.Frame previousFrame,
            Animations.Frame defaultFrame,
            Animations.Frame nextFrame
    ) {
        return ((Animations.Timeline) timeline)
                .velocityAt(
                        alignToPeriod(nanos),
                        previousFrame,
                        defaultFrame,
                        selectInterval(nanos, previousFrame, nextFrame, defaultFrame));
    }

    @Override
    public Animations.Frame endVelocity(
            Animations.Frame frame1,
            Animations.Frame frame2,
            Animations.Frame frame3
    ) {
        return velocityAt(
                Long.MAX_VALUE,
                frame1,
                frame2,
                frame3);
    }

    public PeriodicTimeline(
            Animations.Timeline timeline,
            int roundingMode,
            long shiftMillis
    ) {
        this.timeline = timeline;
        this.roundingMode = roundingMode;
        long nanosPerMilli = 1000000L;
        int delayMillis = timeline.getDelayMillis();
        // E.g. a 300 ms duration with a 100 ms delay gives a 400,000,000 ns period, so the delay
        // is counted inside every repetition.
        this.periodNanos = (timeline.getDurationMillis() + delayMillis) * nanosPerMilli;
        // The shift is converted to nanoseconds and added to every queried time.
        this.offsetNanos = shiftMillis * nanosPerMilli;
    }
}
