/*
 * Continuation for BaseFragment.fetch. Each resume saves the incoming value, sets the top bit of
 * label and re-invokes fetch with itself, wrapping any value other than the suspension marker in a
 * Result.
 */
package app.payments3;

import app.coroutines.BaseContinuation;

public final class FetchContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final BaseFragment owner;

    public FetchContinuation(BaseFragment owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object r = owner.fetch(null, null, this);
        return r == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? r : new app.lang.Result(r);
    }
}
