/*
 * Continuation for PurchaseEventCache.load. On resume it records the value, sets bit 31 of label
 * while keeping the lower bits, and calls load again with itself. A return other than the
 * suspension marker is wrapped in a Result.
 */
package app.payments3;

import app.coroutines.BaseContinuation;

public final class LoadContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final PurchaseEventCache owner;

    public LoadContinuation(PurchaseEventCache cache, BaseContinuation completion) {
        super(completion);
        this.owner = cache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = Integer.MIN_VALUE | this.label;
        Object j = this.owner.load(null, null, this, null);
        return j == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? j : new app.lang.Result(j);
    }
}
