/*
 * Resumes its owner with a stored result and wraps any answer other than the suspension marker in
 * a Result.
 */
package coroutines2;

import app.continuation.ContinuationBase;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Result;
import app.suspend.SuspendStateMachine;

public final class ResultContinuation extends ContinuationBase {
  public final SuspendStateMachine owner;
  public Object result;
  public int labelBits;

  public ResultContinuation(SuspendStateMachine interceptor, ContinuationBase continuationBase) {
    super(continuationBase);
    this.owner = interceptor;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so 2 becomes
    // 0x80000002.
    this.labelBits |= Integer.MIN_VALUE;
    Object resumeWithResult = this.owner.resumeWithResult(null, this);
    // COROUTINE_SUSPENDED is returned as is; any other value, null included, goes into a new
    // Result.
    return resumeWithResult == CoroutineSingletons.COROUTINE_SUSPENDED ? resumeWithResult : new Result(resumeWithResult);
  }
}
