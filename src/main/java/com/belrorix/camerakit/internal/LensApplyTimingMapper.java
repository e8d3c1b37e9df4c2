// The swipe source's lens-state mapper (DispatchingObserver kind 4, kind 25 of the first commit's merged mapper, which
// clashes with LensEventMapper's cases): each lens state event closes the previous lens's applied interval and emits
// its timings (samples relayed through the task executor while it was applied, their rate per second as the ratio),
// then starts the interval of the new lens. Behaviour read from the call shape.
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class LensApplyTimingMapper implements Function3 {
    public final SwipeGestureSource gestureSource;
    public final LensComponents lensComponents;
    public final TaskExecutor taskExecutor;
    public final int kind;

    private NonEmptyString currentLens;
    private RunningStatistics currentStats;
    private long startedAtMillis;

    public LensApplyTimingMapper(SwipeGestureSource gestureSource, LensComponents lensComponents, TaskExecutor taskExecutor, int kind) {
        this.gestureSource = gestureSource;
        this.lensComponents = lensComponents;
        this.taskExecutor = taskExecutor;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        LensStateEvent event = (LensStateEvent) obj;
        Intrinsics.checkNotNullParameter(event, "event");
        long now = gestureSource.elapsedTimer.elapsed(TimeUnit.MILLISECONDS);
        NonEmptyString previousLens;
        RunningStatistics previousStats;
        long previousStart;
        RunningStatistics stats = new RunningStatistics();
        synchronized (this) {
            previousLens = currentLens;
            previousStats = currentStats;
            previousStart = startedAtMillis;
            currentLens = event.lensId;
            currentStats = stats;
            startedAtMillis = now;
        }
        taskExecutor.observers.add(stats);
        if (previousStats != null) {
            taskExecutor.observers.remove(previousStats);
        }
        if (previousLens == null) {
            return Observable3.fromArray();
        }
        Statistic statistic;
        synchronized (previousStats) {
            statistic = previousStats.getValue2();
        }
        long total = now - previousStart;
        double ratio = total > 0 ? statistic.samples * 1000.0d / total : 0.0d;
        String lensId = previousLens.text;
        return Observable3.just(new AppliedLensTimings(new AppliedLensTimings.Id(lensId), lensId, statistic, ratio,
                previousStart, now, total));
    }
}
