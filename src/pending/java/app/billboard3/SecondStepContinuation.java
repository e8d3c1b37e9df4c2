/*
 * Saves the request, retry count, response and label of PaymentStepProvider.secondStep between
 * suspensions. On resume, invokeSuspend stores the result, marks label with its sign bit and
 * re-enters secondStep with this continuation so it can pick up from the recorded step.
 */
package app.billboard3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.payments.PaymentConfig;

import state.PaymentElementState;

public final class SecondStepContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public PaymentConfig request;
    public PaymentStepProvider stateHolder;
    public final PaymentStepProvider outer;
    public int retries;
    public PaymentElementState response;

    public SecondStepContinuation(PaymentStepProvider stepProvider, ContinuationImpl continuation) {
        super(continuation);
        this.outer = stepProvider;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        this.result = output;
        this.label |= Integer.MIN_VALUE;
        // The null and 0 arguments are placeholders; the real inputs come back from this object's
        // fields.
        return this.outer.secondStep(null, null, 0, null, this);
    }
}
