/*
 * Resumption object for the static ScopeHolder.parseGradient. On resume it stores the value, flags
 * label and re-enters parseGradient with the captured holder and itself, returning its outcome
 * unwrapped.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopeAwaitContinuation extends ContinuationImpl {
    public int label;
    public ScopeHolder owner;
    public final ScopeHolder owner2;
    public Object result;

    public ScopeAwaitContinuation(ScopeHolder holder, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = holder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return ScopeHolder.parseGradient(this.owner2, this);
    }
}
