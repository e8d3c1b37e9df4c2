/*
 * Keeps the paused state of CandyBarScreen.processIntent: the screen, request, intent, element
 * state, resumed result and label. It resumes by calling processIntent again on the owner with
 * itself.
 */
package app.billboard2;

import app.elementstate.PaymentElementState;
import app.model.IntentModel;
import app.requests.Request;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessIntentContinuation extends ContinuationImpl {
    public int label;
    public CandyBarScreen screen;
    public Request request;
    public IntentModel intent;
    public PaymentElementState elementState;
    public Object result;
    public final CandyBarScreen owner;

    public ProcessIntentContinuation(CandyBarScreen owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // All three arguments are null, so only this continuation carries the saved values into
        // the call.
        return this.owner.processIntent(null, null, null, this);
    }
}
