package com.belrorix.camerakit.internal;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingTimeout extends Timeout {
   public Timeout delegate;

   public ForwardingTimeout(Timeout delegate) {
      Intrinsics.checkNotNullParameter(delegate, "delegate");
      super();
      this.delegate = delegate;
   }

   public final Timeout clearDeadline() {
      return this.delegate.clearDeadline();
   }

   public final Timeout clearTimeout() {
      return this.delegate.clearTimeout();
   }

   public final Timeout timeout(long value) {
      return this.delegate.timeout(value);
   }

   public final Timeout deadline(long duration, TimeUnit unit) {
      Intrinsics.checkNotNullParameter(unit, "unit");
      return this.delegate.deadline(duration, unit);
   }

   public final boolean hasDeadline() {
      return this.delegate.hasDeadline();
   }

   public final long timeoutNanos() {
      return this.delegate.timeoutNanos();
   }

   public final long deadlineNanoTime() {
      return this.delegate.deadlineNanoTime();
   }

   public final void throwIfReached() throws InterruptedIOException {
      this.delegate.throwIfReached();
   }
}
