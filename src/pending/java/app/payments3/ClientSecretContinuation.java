/*
 * Resumes a suspending retrieveClientSecret on a BaseFragment. It stores the resumed value, sets
 * bit 31 of label and re-enters with itself; any result other than the suspension marker is
 * wrapped in a Result.
 */
package app.payments3;

import app.coroutines.BaseContinuation;

public final class ClientSecretContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final BaseFragment owner;

    public ClientSecretContinuation(BaseFragment fragment, BaseContinuation completion) {
        super(completion);
        owner = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object r = owner.retrieveClientSecret(null, null, this, null);
        return r == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? r : new app.lang.Result(r);
    }
}
