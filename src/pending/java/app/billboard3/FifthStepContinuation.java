/*
 * Keeps the resume point of PaymentIntentRepository.fifthStep along with one saved repository
 * reference. On resume it stores the result, sets label's sign bit to mark a resumed call, and
 * re-enters fifthStep with this object.
 */
package app.billboard3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FifthStepContinuation extends ContinuationImpl {

    public final PaymentIntentRepository outer;
    public Object result;
    public int label;
    public PaymentIntentRepository stateHolder;

    public FifthStepContinuation(PaymentIntentRepository stepProvider, ContinuationImpl continuation) {
        super(continuation);
        this.outer = stepProvider;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        this.result = output;
        this.label |= Integer.MIN_VALUE;
        return this.outer.fifthStep(this);
    }
}
