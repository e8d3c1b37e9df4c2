/*
 * Continuation for BaseFragment.update. It saves the resumed value in the field, sets the top bit
 * of label, then reuses the parameter to hold update's return. The suspension marker passes
 * through; anything else is wrapped in a Result.
 */
package app.payments3;

import app.coroutines.BaseContinuation;

public final class UpdateContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final BaseFragment owner;

    public UpdateContinuation(BaseFragment fragment, BaseContinuation completion) {
        super(completion);
        owner = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        result = owner.update(null, null, null, this);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                ? result
                : new app.lang.Result(result);
    }
}
