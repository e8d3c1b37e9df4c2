/*
 * Resumption object for LoadHolder.load. When resumed, it records the value, sets the top bit of
 * label and re-enters load with itself.
 */
package app.session;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAwaitContinuation extends ContinuationImpl {
    public int label;
    public ParcelableTemplate token;
    public final LoadHolder owner2;
    public LoadHolder owner;
    public Object result;

    public LoadAwaitContinuation(LoadHolder loadHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = loadHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner2.load(null, this);
        // A suspension marker is passed back untouched so the caller keeps waiting. Any other
        // outcome is wrapped in a kotlin Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
