/*
 * Keeps only the label and the result for PaymentIntentRepository.fourthStep, with no saved
 * locals. On resume it sets label's sign bit and re-enters fourthStep with placeholder arguments.
 * The suspension marker is passed straight back, so the caller suspends as well.
 */
package app.billboard3;

import ct.n_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FourthStepContinuation extends ContinuationImpl {

    public final PaymentIntentRepository outer;
    public Object result;
    public int label;

    public FourthStepContinuation(PaymentIntentRepository stepProvider, ContinuationImpl continuation) {
        super(continuation);
        this.outer = stepProvider;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        this.result = output;
        this.label |= Integer.MIN_VALUE;
        output = this.outer.fourthStep(null, null, null, 0, this);
        // Wraps a completed value into a result box unless the call suspended
        return output == CoroutineSingletons.COROUTINE_SUSPENDED ? output : new n_2(output);
    }
}
