/*
 * Continuation frame for a suspending emit on PaymentFlowDispatcher. On resume it keeps the value
 * in result, marks label and calls emit again with a null value and itself.
 */
package app.flow2;

import app.checkout.PaymentFlowDispatcher;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final PaymentFlowDispatcher dispatcher;

    public EmitContinuation(PaymentFlowDispatcher dispatcher, Continuation<Object> continuationImpl) {

        super(continuationImpl);

        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;

        // OR-ing in Integer.MIN_VALUE sets the sign bit of label and keeps its low bits.
        this.label |= Integer.MIN_VALUE;

        return this.dispatcher.emit(null, this);
    }
}
