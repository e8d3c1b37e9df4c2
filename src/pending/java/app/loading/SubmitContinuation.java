/*
 * Holds suspension state for LoaderCollector.d: the collector and the last result. invokeSuspend
 * flags the resume and re-enters d with a null argument and itself.
 */
package app.loading;

public final class SubmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resumeLabel;
    public hu.j_2 collector;
    public final LoaderCollector this$0;

    public SubmitContinuation(LoaderCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption of the suspended function.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.this$0.d(null, this);
    }
}
