/*
 * Continuation for the suspending PaymentMethodsViewModel.loadSession. On resume it stores the
 * result, marks itself as resuming and re-enters loadSession with itself.
 */
package app.payment.ui;

import app.methods.PaymentMethod;
import app.parcel2.PaymentConstraintViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentSheetContinuation extends ContinuationImpl {
    /**
     * label and the other public fields carry state-machine progress and values kept across a
     * suspension; this class itself writes only result and label.
     */
    public int label;
    public PaymentMethodsViewModel owner;
    public PaymentMethod config;
    public PaymentConstraintViewModel session;
    public boolean completed;
    public Object result;
    public final PaymentMethodsViewModel outer;

    public PaymentSheetContinuation(PaymentMethodsViewModel instance, ContinuationImpl continuation2) {
        super(continuation2);
        this.outer = instance;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows the coroutine convention for marking a continuation as
        // resumed rather than new, before loadSession is re-entered with null as its second
        // argument.
        this.label |= Integer.MIN_VALUE;
        return PaymentMethodsViewModel.loadSession(this.outer, null, this);
    }
}
