/*
 * Holds suspension state for Loader.fetch: the loader, key, request, forced flag and last result.
 * invokeSuspend stores the result and re-enters fetch with null arguments and this continuation.
 */
package app.loading;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int resumeLabel;
    public Loader loader;
    public String key;
    public LoadRequest request;
    public boolean forced;
    public Object result;
    public final Loader this$0;

    /**
     * completion is resumed when fetch finishes; owner supplies the fetch method to re-enter.
     */
    public FetchContinuation(Loader owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption of the suspended function.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.this$0.fetch(null, null, null, this);
    }
}
