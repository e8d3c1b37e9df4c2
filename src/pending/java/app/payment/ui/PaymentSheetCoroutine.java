/*
 * Suspend lambda with two variants chosen by stateIndex, each taking a ValidatedValue and writing
 * it into the PaymentMethodsState held in the view model's stateFlow. create makes a fresh copy
 * that carries the argument in scopeValue. invoke runs that copy straight through invokeSuspend.
 * invokeSuspend rebuilds the state with the value in one field and retries until the update is
 * accepted. The two variants differ only in the copy$default slot and mask they use.
 */
package app.payment.ui;

import app.composables.PaymentSheetComposables;
import app.validation.ValidatedValue;

import hu.j1_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetCoroutine extends SuspendLambda implements Function2 {

    /**
     * Receives the argument given to create; invokeSuspend casts it to ValidatedValue.
     */
    public Object scopeValue;
    public final int stateIndex;
    public final PaymentMethodsViewModel owner;

    public PaymentSheetCoroutine(PaymentMethodsViewModel paymentMethodsViewModel, Continuation continuation2, int i) {
        super(2, continuation2);
        this.stateIndex = i;
        this.owner = paymentMethodsViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation2) {
        // Variant 0 maps to a new variant 0; every other stateIndex maps to variant 1, so a
        // created copy always has index 0 or 1.
        switch (this.stateIndex) {
            case 0:
                PaymentSheetCoroutine paymentMethodsViewModel$onCreate$1 = new PaymentSheetCoroutine(this.owner, continuation2, 0);
                paymentMethodsViewModel$onCreate$1.scopeValue = obj;
                return paymentMethodsViewModel$onCreate$1;
            default:
                PaymentSheetCoroutine paymentMethodsViewModel$layout$2 = new PaymentSheetCoroutine(this.owner, continuation2, 1);
                paymentMethodsViewModel$layout$2.scopeValue = obj;
                return paymentMethodsViewModel$layout$2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.stateIndex;
        ValidatedValue validatedValue = (ValidatedValue) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (i) {
            case 0:
                // invoke never reuses this object; it always works on a fresh copy from create, so
                // separate calls never share one scopeValue.
                PaymentSheetCoroutine paymentMethodsViewModel$onCreate$1 = (PaymentSheetCoroutine) create(validatedValue, continuation2);
                Unit unit = Unit.INSTANCE;
                // Both invokeSuspend branches return Unit without suspending, so returning Unit
                // here gives the same value.
                paymentMethodsViewModel$onCreate$1.invokeSuspend(unit);
                return unit;
            default:
                PaymentSheetCoroutine paymentMethodsViewModel$layout$2 = (PaymentSheetCoroutine) create(validatedValue, continuation2);
                Unit unit2 = Unit.INSTANCE;
                paymentMethodsViewModel$layout$2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i = this.stateIndex;
        Unit unit = Unit.INSTANCE;
        PaymentMethodsViewModel paymentMethodsViewModel = this.owner;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // ensureSuccess is applied to the resume value before any state is read or
                // written.
                PaymentSheetComposables.ensureSuccess(obj);
                ValidatedValue validatedValue = (ValidatedValue) this.scopeValue;
                j1_2 stateFlowHolder = paymentMethodsViewModel.stateFlow;
                Object value;
                // Read-copy-retry loop. It reads the current state and builds a copy with
                // validatedValue as the seventh argument after the state. It repeats while
                // stateFlowHolder.i(old, copy) returns false, so each retry starts from a freshly
                // read value.
                do {
                    value = stateFlowHolder.getValue();
                } while (!stateFlowHolder.i(value, PaymentMethodsState.copy$default((PaymentMethodsState) value, null, null, false, null, null, null, validatedValue, null, null, null, 134086655)));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                PaymentSheetComposables.ensureSuccess(obj);
                ValidatedValue validatedValue2 = (ValidatedValue) this.scopeValue;
                j1_2 stateFlowHolder2 = paymentMethodsViewModel.stateFlow;
                Object value2;
                // Same loop as variant 0, but validatedValue goes in the eighth argument after the
                // state and copy$default gets a different mask.
                do {
                    value2 = stateFlowHolder2.getValue();
                } while (!stateFlowHolder2.i(value2, PaymentMethodsState.copy$default((PaymentMethodsState) value2, null, null, false, null, null, null, null, validatedValue2, null, null, 133955583)));
                return unit;
        }
    }
}
