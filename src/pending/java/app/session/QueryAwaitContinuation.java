/*
 * Resumption object for QueryHolder.query that re-enters query on resume. Any exception query
 * throws propagates unchanged.
 */
package app.session;

import org.json.JSONException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryAwaitContinuation extends ContinuationImpl {
    public int label;
    public final QueryHolder owner;
    public Object result;

    public QueryAwaitContinuation(QueryHolder queryHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = queryHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        try {
            return this.owner.query(null, this);
        } catch (Exception e) {
            throw QueryAwaitContinuation.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
