/*
 * Builds a new scheduler object on each getValue2 call, choosing one of nine construction paths by
 * the caseIndex fixed at construction. Most paths take a thread pool from holder.config and wrap
 * it with holder.repository, while cases 1 and 4 reuse an executor already held in a holder flow
 * and case 5 uses a Handler. Cases 1, 2, 4, 6, 7 and default wrap their executor in a
 * SchedulerAdapter; cases 0, 3 and 5 return the executor or HandlerScheduler directly, so the
 * runtime type depends on the index.
 */
package com.belrorix.camerakit.internal;

import android.os.Handler;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Supplies the scheduler selected by the case index.
 */
public final class SchedulerSupplier extends AbstractSupplier
    implements ValueProvider3 {
  /**
   * Any value other than 0 to 7, including negatives, falls to the default branch using
   * defaultScheduledPool.
   */
  public final int caseIndex;

  public final LensStateHolder holder;

  public SchedulerSupplier(LensStateHolder holder, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.holder = holder;
  }

  @Override
  public final Object getValue2() {
    int currentCase = caseIndex;
    LensStateHolder holder = this.holder;

    switch (currentCase) {
        case 0:
            return new ContextScheduledExecutor(
                    (ScheduledThreadPoolExecutor) holder.config.mainScheduledPool.getValue(),
                    holder.repository
            );

        case 1: {
            // The flow value is cast, so it must already be a ContextScheduledExecutor; no pool or
            // repository is used in this case.
            ContextScheduledExecutor scheduledExecutor = (ContextScheduledExecutor) holder.stateFlow.getValue();
            SchedulerExtensionsCompanion extensions = SchedulerExtensions.Companion;
            // checkNotNullParameter throws when the flow holds no executor, before any adapter is
            // made.
            Intrinsics.checkNotNullParameter(scheduledExecutor, "<this>");
            ExecutorExtensionsCompanion executorExtensions = ExecutorExtensions.Companion;
            return new SchedulerAdapter(scheduledExecutor);
        }

        case 2: {
            // Cases 2 and 6 use ContextExecutor rather than the scheduled variant; case 6 also
            // reads a ThreadPoolExecutor instead of a ScheduledThreadPoolExecutor.
            ContextExecutor scheduledExecutor2 = new ContextExecutor(
                    (ScheduledThreadPoolExecutor) holder.config.serialScheduledPool.getValue(),
                    holder.repository
            );
            SchedulerExtensionsCompanion extensions = SchedulerExtensions.Companion;
            ExecutorExtensionsCompanion executorExtensions = ExecutorExtensions.Companion;
            return new SchedulerAdapter(scheduledExecutor2);
        }

        case 3:
            return new ContextScheduledExecutor(
                    (ScheduledThreadPoolExecutor) holder.config.workScheduledPool.getValue(),
                    holder.repository
            );

        case 4: {
            ContextScheduledExecutor scheduledExecutor3 = (ContextScheduledExecutor) holder.presetFlow.getValue();
            SchedulerExtensionsCompanion extensions = SchedulerExtensions.Companion;
            Intrinsics.checkNotNullParameter(scheduledExecutor3, "<this>");
            ExecutorExtensionsCompanion executorExtensions = ExecutorExtensions.Companion;
            return new SchedulerAdapter(scheduledExecutor3);
        }

        case 5: {
            // The Handler from sourceFlow must be non-null, and the HandlerScheduler built from it
            // is returned without a SchedulerAdapter.
            Handler handler = (Handler) holder.sourceFlow.getValue();
            EventRequest repository = holder.repository;
            SchedulerExtensionsCompanion extensions = SchedulerExtensions.Companion;
            Intrinsics.checkNotNullParameter(handler, "<this>");
            return new HandlerScheduler(handler, repository);
        }

        case 6: {
            ContextExecutor scheduledExecutor4 = new ContextExecutor(
                    (ThreadPoolExecutor) holder.config.threadPool.getValue(),
                    holder.repository
            );
            SchedulerExtensionsCompanion extensions = SchedulerExtensions.Companion;
            ExecutorExtensionsCompanion executorExtensions = ExecutorExtensions.Companion;
            return new SchedulerAdapter(scheduledExecutor4);
        }

        case 7: {
            ContextScheduledExecutor scheduledExecutor5 = new ContextScheduledExecutor(
                    (ScheduledThreadPoolExecutor) holder.config.auxScheduledPool.getValue(),
                    holder.repository
            );
            SchedulerExtensionsCompanion extensions = SchedulerExtensions.Companion;
            ExecutorExtensionsCompanion executorExtensions = ExecutorExtensions.Companion;
            return new SchedulerAdapter(scheduledExecutor5);
        }

        default: {
            ContextScheduledExecutor scheduledExecutor6 = new ContextScheduledExecutor(
                    (ScheduledThreadPoolExecutor) holder.config.defaultScheduledPool.getValue(),
                    holder.repository
            );
            SchedulerExtensionsCompanion extensions = SchedulerExtensions.Companion;
            ExecutorExtensionsCompanion executorExtensions = ExecutorExtensions.Companion;
            return new SchedulerAdapter(scheduledExecutor6);
        }
    }
  }
}
