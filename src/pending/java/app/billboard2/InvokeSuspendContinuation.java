/*
 * Keeps the paused state of FlowObserveHandler.observe: a handler, request, value, element state,
 * resumed result and label. The state is restored when the owner's observe is called again with
 * this object.
 */
package app.billboard2;

import app.elementstate.PaymentElementState;
import app.requests.Request;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeSuspendContinuation extends ContinuationImpl {
    public int label;
    public FlowObserveHandler handler;
    public Request request;
    public Object value;
    public PaymentElementState elementState;
    public Object result;
    public final FlowObserveHandler owner;

    public InvokeSuspendContinuation(FlowObserveHandler owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks this call as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.observe(null, null, null, this);
    }
}
