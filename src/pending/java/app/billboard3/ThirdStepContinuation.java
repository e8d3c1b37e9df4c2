/*
 * Carries PaymentIntentRepository.thirdStep across suspensions, saving a billing-details request,
 * a retry count, a validation response and the label. On resume, invokeSuspend stores the result,
 * sets label's sign bit and calls thirdStep again with this object so that execution resumes at
 * the saved label.
 */
package app.billboard3;

import app.camera2.ValidationResult;

import elements.BillingDetailsState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThirdStepContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public BillingDetailsState request;
    public PaymentIntentRepository stateHolder;
    public final PaymentIntentRepository outer;
    public int retries;
    public ValidationResult response;

    public ThirdStepContinuation(PaymentIntentRepository stepProvider, ContinuationImpl continuation) {
        super(continuation);
        this.outer = stepProvider;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        this.result = output;
        this.label |= Integer.MIN_VALUE;
        // The null argument is a placeholder; thirdStep's inputs are carried in this object's
        // fields.
        return this.outer.thirdStep(null, this);
    }
}
