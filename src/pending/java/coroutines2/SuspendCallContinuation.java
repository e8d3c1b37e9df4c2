/*
 * Like ResultContinuation, stores the resumed value and sets the sign bit of labelBits. Unlike it,
 * returns owner.resume's answer unwrapped, including the suspension marker.
 */
package coroutines2;

import app.continuation.ContinuationBase;
import app.suspend.SuspendStateMachine;

public final class SuspendCallContinuation extends ContinuationBase {
  public final SuspendStateMachine owner;
  public Object result;
  public int labelBits;

  public SuspendCallContinuation(SuspendStateMachine interceptor, ContinuationBase continuationBase) {
    super(continuationBase);
    this.owner = interceptor;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.labelBits |= Integer.MIN_VALUE;
    return this.owner.resume(null, this);
  }
}
