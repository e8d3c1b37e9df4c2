/*
 * On subscription, schedules a StageCallback built from its upstream, mapper, callback, range and
 * retry policy on the LensCore scheduler, then starts that scheduler's timeout. As a Function3,
 * apply ignores its Unit argument and returns a new copy of this source wrapped in a
 * SourceAdapter, so each application yields a fresh source with the same settings.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

public final class RetryingSource implements SubscribableSource, Function3 {

  public final LensCore scheduler;

  public final long timeoutMs;

  public final SourceProvider upstream;

  public final AbstractSupplier mapper;

  public final Pair2 range;

  public final AbstractSupplier retryPolicy;

  public final FilterApplicatorOperation callback;


  @Override
  public Object apply(Object value) {

      // The cast requires a Unit argument; any other type throws ClassCastException, and null
      // fails the check.
      Intrinsics.checkNotNullParameter((Unit) value, "");

      RetryingSource result = new RetryingSource(
              this.scheduler, this.timeoutMs, this.upstream,
              (ValueProvider3)this.mapper, this.callback,
              this.range, (Consumer2)this.retryPolicy, 0
      );
    return new SourceAdapter(result, 0);
  }


    public RetryingSource(
            LensCore scheduler,
            long timeoutMs,
            SourceProvider upstream,
            ValueProvider3 mapper,
            FilterApplicatorOperation callback,
            Pair2 range,
            Consumer2 retryPolicy,
            int mode
    ) {
        // Both branches store the same values, so mode does not affect the built object; mapper
        // and retryPolicy must be AbstractSupplier instances for the casts to succeed.
        switch (mode) {
            case 1:
                this.scheduler = scheduler;
                this.timeoutMs = timeoutMs;
                this.upstream = upstream;
                this.mapper = (AbstractSupplier)mapper;
                this.range = range;
                this.retryPolicy = (AbstractSupplier)retryPolicy;
                this.callback = callback;
                break;
            default:
                this.scheduler = scheduler;
                this.timeoutMs = timeoutMs;
                this.upstream = upstream;
                this.mapper = (AbstractSupplier)mapper;
                this.range = range;
                this.retryPolicy = (AbstractSupplier)retryPolicy;
                this.callback = callback;
        }
    }

    @Override
    public void subscribeActual(InnerSubscriber4 observer) {

       Pair2 range = this.range;
      AbstractSupplier retry = this.retryPolicy;
      SourceProvider source = this.upstream;
      AbstractSupplier mapper = this.mapper;
        FilterApplicatorOperation operation = this.callback;

        StageCallback callback = new StageCallback(
              source, (ValueProvider3)mapper,
              operation, range, (Consumer2)retry
      );

       LensCore scheduler = this.scheduler;
        // getClass() throws NullPointerException when scheduler is null, before anything is
        // scheduled.
        scheduler.getClass();
      // The scheduled work's handle is set into the observer before the timeout starts, so the
      // observer holds it from the first moment the work can run.
      DisposableHelper.set(observer, scheduler.schedule(callback));

       LensCore.startTimeout(scheduler, this.timeoutMs);
  }
}
