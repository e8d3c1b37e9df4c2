/*
 * Lets owner resume after suspending: invokeSuspend stores the resumed result, sets the sign bit
 * of state while keeping its other bits, and calls owner.invokeSuspend again with null and this
 * continuation.
 */
package app.payment3;

import app.checkout.SuspendBranchFunction;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final SuspendBranchFunction owner;

    public SuspendContinuation(SuspendBranchFunction owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.invokeSuspend(null, this);
    }
}
