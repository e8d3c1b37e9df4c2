/*
 * Turns a (lens id, time) pair into a first-frame-processed profiling event stamped with the
 * current wall-clock time in milliseconds, then publishes it to the output sink; accept is the
 * untyped entry point that casts and forwards.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.profiling.Profiler;

import java.util.concurrent.TimeUnit;

public final class FirstFrameProfilingConsumer implements ValueConsumer {
   public final OutputSink profiler;

   public FirstFrameProfilingConsumer(OutputSink profiler) {
      this.profiler = profiler;
   }

   public final void reportFirstFrame(Pair2 event) {

      Intrinsics.checkNotNullParameter(event, "<name for destructuring parameter 0>");

      NonEmptyString lensId = (NonEmptyString)event.first;
      long time = ((Number)event.second).longValue();
      String id = lensId.text;
      TimeUnit unit = TimeUnit.MILLISECONDS;
      Intrinsics.checkNotNullParameter(unit, "timeUnit");
      long now = System.currentTimeMillis();
      // Converting milliseconds to milliseconds leaves now unchanged, so the event's third
      // argument is simply System.currentTimeMillis().
      long millis = unit.convert(now, TimeUnit.MILLISECONDS);
      Profiler.Event.Lenses.FirstFrameProcessed processed = new Profiler.Event.Lenses.FirstFrameProcessed(id, time, millis);
      this.profiler.publish(processed);
   }

   @Override
   public final void accept(Object objectForReporting) {
      reportFirstFrame((Pair2)objectForReporting);
   }
}
