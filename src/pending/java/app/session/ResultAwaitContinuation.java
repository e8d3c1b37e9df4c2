/*
 * Resumption object for the static LoadHolder.resolve. On resume it re-enters resolve with the
 * captured holder and itself.
 */
package app.session;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultAwaitContinuation extends ContinuationImpl {
    public int label;
    public LoadHolder owner;
    public final LoadHolder owner2;
    public Object result;

    public ResultAwaitContinuation(LoadHolder loadHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = loadHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object outcome = LoadHolder.resolve(this.owner2, this);
        // The suspension marker is returned untouched. Any finished outcome is wrapped in a kotlin
        // Result before returning.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
