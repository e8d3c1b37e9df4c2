/*
 * Holds a Task, the resumed result and a state label for a suspended call, which resumes through
 * com.bumptech.glide.c_2.p.
 */
package app.billboard2;

import app.continuation.Continuation2;
import app.scope.Task;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitContinuation extends ContinuationImpl {
    public Task task;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, which under Kotlin's coroutine convention marks this call as
        // a resumption.
        this.label |= Integer.MIN_VALUE;
        return com.bumptech.glide.c_2.p(null, this);
    }

    public AwaitContinuation(Continuation2 continuation) {
        super(continuation);
    }
}
