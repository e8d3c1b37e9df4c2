/*
 * Continuation for ResultHandler.resolveResult. On each resume it saves the value, sets the sign
 * bit of label and re-enters resolveResult with itself. It returns the suspension marker as is and
 * otherwise wraps the value in a Result.
 */
package app.payments3;

import app.coroutines.BaseContinuation;

public final class ResultContinuation extends BaseContinuation {

    public int label;
    public Object result;
    public final ResultHandler owner;

    public ResultContinuation(ResultHandler owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = Integer.MIN_VALUE | this.label;
        Object invokeSuspend = this.owner.resolveResult(null, this);
        if (invokeSuspend == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return new app.lang.Result(invokeSuspend);
    }
}
