/*
 * Continuation for PaymentScope.process that keeps the resume result, a label and two saved
 * values. On resumption it calls the static process with owner and itself.
 */
package processing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessingContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public Object first;

    public Object second;

    public final PaymentScope owner;

    public ProcessingContinuation(PaymentScope owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return PaymentScope.process(owner, this);
    }
}
