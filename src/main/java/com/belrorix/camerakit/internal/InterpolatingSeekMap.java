/*
 * Acts either as a seek map between positions and times or as a factory of timed streams, chosen
 * by the kind code each constructor sets. Kind 26 stores parallel arrays of positions and
 * reference times, and shift, frameAt and interpolate map between them by linear interpolation of
 * neighbouring entries. The other kinds are used by apply to build a stream: an interval stream on
 * a host's scheduler feeding a RunningStatistics accumulator, or for kind 21 a merge of lens event
 * streams. The meaning of payload and source depends on which constructor ran.
 */
package com.belrorix.camerakit.internal;

import android.util.Pair;

import java.util.concurrent.TimeUnit;

public final class InterpolatingSeekMap implements ValueMapper, TimeSource {

    /**
     * Holds the settings host from the first constructor, the timesMs array from the second, or
     * the lens id from the third; it is cast according to kind.
     */
    public final Object source;
    /**
     * Holds the TimeUnit, the positions array or the LensCoreObservableProvider, matching source's
     * constructor.
     */
    public final Object payload;
    /**
     * Passed twice to each interval stream, returned by getDurationUs, used as the upper clamp in
     * frameAt and handed to the Counter in kind 21.
     */
    public final long durationUs;
    /**
     * Selects the apply branch; 21 and 26 are fixed by the second and third constructors, and any
     * other value is whatever the caller of the first passed.
     */
    public final int kind;

    /**
     * settings must be of the host type that this kind's branch in apply casts to, or apply throws
     * ClassCastException.
     */
    public InterpolatingSeekMap(long durationUs, TimeUnit unit, Object settings, int kind) {
        this.kind = kind;
        this.durationUs = durationUs;
        payload = unit;
        source = settings;
    }

    /**
     * positions and timesMs are indexed together by interpolate, so they need equal length; an
     * unset duration reads the last timesMs entry, so that array must then be non-empty.
     */
    public InterpolatingSeekMap(long durationUs, long[] positions, long[] timesMs) {
        kind = 26;
        payload = positions;
        source = timesMs;
        // An unset duration is taken from the last reference time.
        this.durationUs = durationUs == -9223372036854775807L ? Util.durationOf(timesMs[timesMs.length - 1]) : durationUs;
    }

    /**
     * Fixes kind 21, so apply expects a LensComponents builder.
     */
    public InterpolatingSeekMap(LensCoreObservableProvider provider, NonEmptyString lensId, long durationUs) {
        kind = 21;
        payload = provider;
        source = lensId;
        this.durationUs = durationUs;
    }

    /**
     * Each call builds a new stream object, with a new mapper bound to the given builder.
     */
    @Override
    public Object apply(Object builder) {
        // Every branch except 21 casts builder to RunningStatistics and payload to TimeUnit, so those
        // kinds must come from the first constructor.
        return switch (kind) {
            // Interval branches pass durationUs as both leading arguments alongside payload as the
            // TimeUnit and differ only in the host cast for the scheduler and in the mapper class
            // and its index; kind 0 uses ErrorMapper index 10 on a CameraHost scheduler.
            case 0 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((CameraHost) source).config.scheduler)
                        .map(new ErrorMapper(accumulator, 10));
            }
            case 1 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((CameraHost) source).config.scheduler)
                        .map(new ErrorMapper(accumulator, 11));
            }
            // Kinds 2, 4, 17 and 27 need a FilterApplicatorOperation source, whose scheduler comes
            // from diagnostics rather than config.
            case 2 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((FilterApplicatorOperation) source).diagnostics.scheduler)
                        .map(new LongToTimeMapper(accumulator, 19));
            }
            // ErrorMapper and LongToTimeMapper each have their own index sequence, so index 0
            // appears both here and in kind 4.
            case 3 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((CameraHost) source).config.scheduler)
                        .map(new LongToTimeMapper(accumulator, 0));
            }
            case 4 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((FilterApplicatorOperation) source).diagnostics.scheduler)
                        .map(new ErrorMapper(accumulator, 0));
            }
            case 5 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((CameraHost) source).config.scheduler)
                        .map(new LongToTimeMapper(accumulator, 1));
            }
            // Kinds 6 and 18 need a ProcessorHost source and kind 23 a SessionHost; kinds not
            // otherwise noted use a CameraHost.
            case 6 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((ProcessorHost) source).config.scheduler)
                        .map(new LongToTimeMapper(accumulator, 2));
            }
            case 7 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((CameraHost) source).config.scheduler)
                        .map(new ErrorMapper(accumulator, 1));
            }
            case 8 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((CameraHost) source).config.scheduler)
                        .map(new LongToTimeMapper(accumulator, 3));
            }
            case 9 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((CameraHost) source).config.scheduler)
                        .map(new LongToTimeMapper(accumulator, 4));
            }
            case 10 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((CameraHost) source).config.scheduler)
                        .map(new LongToTimeMapper(accumulator, 5));
            }
            case 11 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((CameraHost) source).config.scheduler)
                        .map(new LongToTimeMapper(accumulator, 6));
            }
            // Kinds 12 and 16 need an OperationProcessor source, whose scheduler sits one level
            // deeper, in scheduler.scheduler.
            case 12 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((OperationProcessor) source).scheduler.scheduler)
                        .map(new LongToTimeMapper(accumulator, 7));
            }
            case 13 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((CameraHost) source).config.scheduler)
                        .map(new ErrorMapper(accumulator, 2));
            }
            case 14 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((CameraHost) source).config.scheduler)
                        .map(new LongToTimeMapper(accumulator, 8));
            }
            case 15 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((CameraHost) source).config.scheduler)
                        .map(new LongToTimeMapper(accumulator, 9));
            }
            case 16 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((OperationProcessor) source).scheduler.scheduler)
                        .map(new LongToTimeMapper(accumulator, 10));
            }
            case 17 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((FilterApplicatorOperation) source).diagnostics.scheduler)
                        .map(new ErrorMapper(accumulator, 3));
            }
            case 18 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((ProcessorHost) source).config.scheduler)
                        .map(new LongToTimeMapper(accumulator, 11));
            }
            case 19 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((CameraHost) source).config.scheduler)
                        .map(new ErrorMapper(accumulator, 4));
            }
            case 20 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((CameraHost) source).config.scheduler)
                        .map(new ErrorMapper(accumulator, 5));
            }
            // Merges the event log's events, flat-mapped through ImageSource for the lens id and
            // mapped by flagPredicate, with the provider subject filtered by actionTypeFilter,
            // then starts with false and maps each value through a Counter holding the provider
            // and durationUs.
            case 21 -> {
                LensComponents lensCore = (LensComponents) builder;
                NullChecks.checkParameter(lensCore, "lensCore");
                yield new MergedStream(lensCore
                                .getEventLog()
                                .events()
                                .flatMap(new ImageSource((NonEmptyString) source, 3))
                                .map(MultiModeCodec.flagPredicate),
                        ((LensCoreObservableProvider) payload).subject.flatMap(MultiModeCodec.actionTypeFilter), 0)
                        .startWith(Boolean.FALSE)
                        .map(new LensMappers.Counter((LensCoreObservableProvider) payload, 3, durationUs));
            }
            case 22 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((CameraHost) source).config.scheduler)
                        .map(new ErrorMapper(accumulator, 6));
            }
            case 23 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((SessionHost) source).config.scheduler)
                        .map(new LongToTimeMapper(accumulator, 12));
            }
            case 24 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((CameraHost) source).config.scheduler)
                        .map(new LongToTimeMapper(accumulator, 13));
            }
            case 25 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((CameraHost) source).config.scheduler)
                        .map(new LongToTimeMapper(accumulator, 14));
            }
            case 27 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((FilterApplicatorOperation) source).diagnostics.scheduler)
                        .map(new LongToTimeMapper(accumulator, 15));
            }
            case 28 -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((CameraHost) source).config.scheduler)
                        .map(new ErrorMapper(accumulator, 7));
            }
            // Covers every kind without its own case, including 26 and values above 28, with
            // LongToTimeMapper index 16 on a CameraHost scheduler.
            default -> {
                RunningStatistics accumulator = (RunningStatistics) builder;
                NullChecks.checkParameter(accumulator, "accumulator");
                yield Observable3.interval(durationUs, durationUs, (TimeUnit) payload, ((CameraHost) source).config.scheduler)
                        .map(new LongToTimeMapper(accumulator, 16));
            }
        };
    }

    /**
     * Returns the constructor's value, so for kind 26 an unset input has already been replaced by
     * the derived one.
     */
    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    /**
     * Searches the positions array and interpolates in timesMs, the reverse of frameAt;
     * choice.second holds the time in both of interpolate's return shapes.
     */
    @Override
    public long shift(long position) {
        final Pair<Long, Long> choice = interpolate(position, (long[]) payload, (long[]) source);
        return Util.durationOf(choice.second);
    }

    /**
     * Clamps timeUs into 0 to durationUs before Util.usToMs; for example, with durationUs 5000,
     * timeUs 9000 becomes 5000 and -20 becomes 0.
     */
    @Override
    public BinaryPair frameAt(long timeUs) {
        long us = Util.usToMs(Math.max(0L, Math.min(timeUs, durationUs)));
        final Pair<Long, Long> choice = interpolate(us, (long[]) source, (long[]) payload);
        // choice.first is the query itself when it lies between two entries, or the last stored
        // time when the search lands on the final entry.
        final long timeUs2 = Util.durationOf(choice.first);
        final long position = choice.second;
        final SeekPoint start = new SeekPoint(timeUs2, position);
        // Start and end are the same seek point, so callers get one position rather than a
        // bracketing pair.
        return new BinaryPair(start, start);
    }

    /**
     * Returns a pair whose first comes from times or the query and whose second comes from
     * positions; shift swaps which array plays which role.
     */
    public static Pair<Long, Long> interpolate(long position, long[] times, long[] positions) {
        // The index returned is used on both arrays without a bounds check, so it must lie within
        // both.
        final int index = Util.binarySearch(times, position, true);
        final long start = positions[index];
        final long time = times[index];

        // The last entry has no neighbour to interpolate toward, so the stored pair is returned
        // unchanged, with no extrapolation.
        if ((index + 1) == times.length) {
            return Pair.create(time, start);
        }
        final long time2 = times[index + 1];
        final long next = positions[index + 1];
        // Equal neighbouring times give fraction 0 instead of dividing by zero, so the lower
        // entry's position is used.
        final double fraction = (time2 == time) ? 0.0 : (((double) position - time) / (time2 - time));
        // For times {0, 1000, 2000}, positions {0, 500, 1500}, query 1500 and index 1: fraction is
        // 0.5 and the result is 500 + 0.5 * 1000 = 1000; the cast truncates toward zero.
        final long interpolated = start + (long) (fraction * (next - start));
        return Pair.create(position, interpolated);
    }

    @Override
    public boolean isLive() {
        return true;
    }

    @Override
    public long getPosition() {
        return -1L;
    }
}
