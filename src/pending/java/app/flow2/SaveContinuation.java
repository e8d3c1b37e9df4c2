/*
 * Continuation frame for Flow.save: on resume it records the value, sets the sign bit of label and
 * calls save again with the same flow, a null argument and itself.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {

    public Flow savedFlow;

    public Object result;

    public int label;

    public final Flow flow;

    public SaveContinuation(Flow flow, ContinuationImpl continuationImpl) {

        super(continuationImpl);

        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;

        this.label |= Integer.MIN_VALUE;

        return Flow.save(this.flow, null, this);
    }
}
