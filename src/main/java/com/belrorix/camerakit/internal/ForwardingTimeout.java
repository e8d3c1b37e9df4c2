/*
 * Wraps a Timeline and forwards every timeout and deadline call, including throwIfReached, to the
 * delegate. Reads and updates therefore act on the wrapped instance and not on this object, and
 * each setter returns whatever the delegate returns.
 */
package com.belrorix.camerakit.internal;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingTimeout extends Timeline {
   /**
    * Public and non-final, so the target can be swapped; later calls then go to the new Timeline.
    */
   public Timeline delegate;

   public ForwardingTimeout(Timeline delegate) {
      super();
      Intrinsics.checkNotNullParameter(delegate, "delegate");
      this.delegate = delegate;
   }

   public final Timeline clearDeadline() {
      return this.delegate.clearDeadline();
   }

   public final Timeline clearTimeout() {
      return this.delegate.clearTimeout();
   }

   public final Timeline timeout(long value) {
      return this.delegate.timeout(value);
   }

   public final Timeline deadline(long duration, TimeUnit unit) {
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
