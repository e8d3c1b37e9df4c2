/*
 * Continuation that re-enters Worker.resume: invokeSuspend saves the resumed value in result, sets
 * the top bit of label while keeping its low bits, then passes itself back to owner.
 */
package app.parcel;

import app.continuations.ContinuationBase;

public final class InvokeSuspendContinuation extends ContinuationBase {
    public final Worker owner;
    public Worker worker;
    public Object result;
    public int label;

    public InvokeSuspendContinuation(Worker vm, ContinuationBase continuation) {
        super(continuation);
        this.owner = vm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
