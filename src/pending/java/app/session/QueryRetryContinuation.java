/*
 * Resumption object for QueryHolder.retry. On resume it stores the value, flags label and calls
 * retry again with itself, returning its outcome as is.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryRetryContinuation extends ContinuationImpl {
    public int label;
    public final QueryHolder owner2;
    public QueryHolder owner;
    public Object result;

    public QueryRetryContinuation(QueryHolder queryHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = queryHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner2.retry(this);
    }
}
