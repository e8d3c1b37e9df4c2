/*
 * Suspension state for a call to ImageEffect.read. On resume it stores the result, sets the sign
 * bit of label and calls read again with itself as the continuation.
 */
package coroutines;

import core.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import effects.ImageEffect;

import app.forms.ProviderFactory;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReadContinuation extends ContinuationImpl {
    public ProviderFactory provider;
    public Object result;
    public int label;

    public ReadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = ImageEffect.read(null, 0L, null, this);
        // If read suspends again, the marker is returned unchanged; otherwise its outcome is
        // wrapped in Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
