/*
 * Continuation frame for SuspendBranchFunction. On resume it stores the value in result, sets the
 * sign bit of label and calls the branch's invokeSuspend again with null and itself.
 */
package app.flow2;

import app.checkout.SuspendBranchFunction;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final SuspendBranchFunction branch;

    public CollectContinuation(SuspendBranchFunction suspendBranchFunction, Continuation<Object> continuationImpl) {

        super(continuationImpl);

        this.branch = suspendBranchFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;

        // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps the low bits of label.
        this.label |= Integer.MIN_VALUE;

        return this.branch.invokeSuspend(null, this);
    }
}
