package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.profiling.Profiler;

import java.util.concurrent.TimeUnit;
import kotlin.Unit;

public final class LensAppliedCombiner implements Function4 {

  public final ValueConsumer profiler;

  public final NonEmptyString lensId;

  public final LensCoreObservableProvider clock;

  public LensAppliedCombiner(ValueConsumer profiler, NonEmptyString lensId, LensCoreObservableProvider clock) {

    this.profiler = profiler;

    this.lensId = lensId;

    this.clock = clock;

  }

  /**
   * All four arguments must be non-null. An event is published only when pair.first is true, and
   * Unit is returned either way.
   */
  @Override
  public final Object apply(Object t1, Object t2, Object t3, Object t4) {


    Preconditions.checkArgumentNotNull(t1, "t1");

    Preconditions.checkArgumentNotNull(t2, "t2");

    Preconditions.checkArgumentNotNull(t3, "t3");

    Preconditions.checkArgumentNotNull(t4, "t4");

    Pair2 pair = (Pair2)t1;

    Long second = (Long)t2;

    Long third = (Long)t3;

    LensContentInfo contentInfo = (LensContentInfo)t4;

    boolean applied = (Boolean)pair.first;

    if (applied) {

      String id = this.lensId.text;

      // Elapsed time is pair.second minus t3. For example, 1500 minus 1200 gives 300.
      long elapsed = ((Number)pair.second).longValue() - third;

      long secondValue = second;

      long thirdValue = third;

      long size = contentInfo.size;

      TimeUnit timeUnit = TimeUnit.MILLISECONDS;

      Preconditions.checkNotNullParameter(timeUnit, "timeUnit");

      // Converting milliseconds to milliseconds leaves the current wall-clock time unchanged.
      long now = timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);

      Profiler.Event.Lenses.Applied event = new Profiler.Event.Lenses.Applied(id, elapsed, secondValue, thirdValue, size, now);

      this.profiler.accept(event);

    }


    return Unit.INSTANCE;

  }
}
