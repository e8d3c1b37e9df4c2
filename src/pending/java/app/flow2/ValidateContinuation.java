/*
 * Continuation frame for Flow.validate: on resume it stores the value, sets the sign bit of label
 * and calls validate with the flow and itself. This class never sets savedFlow, viewModel or
 * valid.
 */
package app.flow2;

import app.parcel2.PaymentConstraintViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateContinuation extends ContinuationImpl {

    public Flow savedFlow;

    public PaymentConstraintViewModel viewModel;

    public boolean valid;

    public Object result;

    public int label;

    public final Flow flow;

    public ValidateContinuation(Flow flow, ContinuationImpl continuationImpl) {

        super(continuationImpl);

        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;

        this.label |= Integer.MIN_VALUE;

        return Flow.validate(this.flow, this);
    }
}
