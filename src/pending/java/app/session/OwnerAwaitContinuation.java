/*
 * Resumption object for SeatRowViewModel.parseGradient. On resume it stores the value, flags label
 * and calls parseGradient again with a null first argument and itself, returning whatever that
 * call returns.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerAwaitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SeatRowViewModel owner;

    public OwnerAwaitContinuation(SeatRowViewModel seatRowViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = seatRowViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.parseGradient(null, this);
    }
}
