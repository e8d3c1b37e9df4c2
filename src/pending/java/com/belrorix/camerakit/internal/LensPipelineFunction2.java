/*
 * Holds three functions, chosen by mode. Each builds a deferred task bound to the LensSession,
 * subscribes it on the session's computation scheduler, and returns it chained with the incoming
 * value in a ChainedSource. Mode 0 takes a set of lens ids and mode 1 takes a single lens id; any
 * other mode uses only the session.
 */
package com.belrorix.camerakit.internal;

import java.util.HashSet;
import java.util.Set;

public final class LensPipelineFunction2 implements Function3 {
   public final int mode;
   public final Object argument;
   public final LensSession session;

   public LensPipelineFunction2(Object argument, LensSession session, int mode) {
      this.mode = mode;
      this.argument = argument;
      this.session = session;
   }

   // The mode selects which of the bundled function bodies runs.
   @Override
   public final Object invoke(Object value) {
      switch(this.mode) {
      case 0: {
         Checks.checkNotNullParameter(value, "it");
         // In mode 0, argument must be a Set of NonEmptyString. It is reduced to the ids' text, and equal
         // texts collapse in the HashSet.
         Set lensIds = (Set)this.argument;
         HashSet ids = new HashSet();
         // An element that is not a NonEmptyString fails this loop with ClassCastException.
         for(NonEmptyString lensId : (Iterable<NonEmptyString>)lensIds) {
            ids.add(lensId.text);
         }

         LensSession session = this.session;
         TaskWrapper taskWrapper = new TaskWrapper(26, session, ids, false);
         DeferredCompletable task = new DeferredCompletable(taskWrapper, 3);
         // subscribeOn makes the task's subscription happen on the session's computation scheduler
         // rather than on the thread that subscribes.
         CouponsLazyInitializer scheduled = task.subscribeOn(session.schedulers.computation);
         // Each call builds a fresh task, so a second call with the same value yields a separate
         // task.
         return new ChainedSource(3, scheduled, value);
      }
      case 1: {
         Checks.checkNotNullParameter(value, "it");
         // In mode 1, argument must be a single NonEmptyString.
         NonEmptyString lensId = (NonEmptyString)this.argument;
         LensSession session = this.session;
         TaskWrapper taskWrapper = new TaskWrapper(27, session, lensId, false);
         DeferredCompletable task = new DeferredCompletable(taskWrapper, 3);
         CouponsLazyInitializer scheduled = task.subscribeOn(session.schedulers.computation);
         return new ChainedSource(3, scheduled, value);
      }
      default: {
         // Any mode other than 0 or 1 ignores argument and chains a session dispatch task instead.
         Checks.checkNotNullParameter(value, "it");
         LensSession session = this.session;
         DispatchTask dispatchTask = new DispatchTask(session, 9);
         DeferredCompletable task = new DeferredCompletable(dispatchTask, 3);
         CouponsLazyInitializer scheduled = task.subscribeOn(session.schedulers.computation);
         return new ChainedSource(3, scheduled, value);
      }
      }
   }
}
