/*
 * Continuation for ResultFetcher.fetch, which takes only the frame. cachedOwner keeps a
 * ResultFetcher across suspensions, and result receives each resumed value.
 */
package app.payments;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetrieveContinuation extends ContinuationImpl {
    public ResultFetcher cachedOwner;
    public Object result;
    public int label;
    public final ResultFetcher this$0;

    public RetrieveContinuation(ResultFetcher resultFetcher, ContinuationImpl completion) {
        super(completion);
        this.this$0 = resultFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame as resumed before re-entering the suspend method.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(this);
    }
}
