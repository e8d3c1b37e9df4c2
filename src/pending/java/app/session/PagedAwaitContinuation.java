/*
 * Resumption object for LoadHolder.page. On resume it stores the value, flags label and re-enters
 * page with 0, null and itself, returning its outcome unwrapped.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagedAwaitContinuation extends ContinuationImpl {
    public int label;
    public final LoadHolder owner;
    public Object result;

    public PagedAwaitContinuation(LoadHolder loadHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = loadHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.page(0, null, this);
    }
}
