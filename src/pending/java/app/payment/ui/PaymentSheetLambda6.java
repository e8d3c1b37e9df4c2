/*
 * Captures a PaymentMethodsState, a boolean, nine callbacks and two flag ints, and on each call
 * forwards them to PaymentSheetComposables.PaymentSheetPanel. The first flag int gets bit 0 set
 * before going through x1.w_2.D; the second passes through unchanged.
 */
package app.payment.ui;

import app.composables.PaymentSheetComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetLambda6 implements Function2 {
    public final PaymentMethodsState config;
    public final boolean enabled;
    public final Function1 onSubmit;
    public final Function1 onCancel;
    /**
     * onAction and onReset are the only Function0 callbacks; the others take one argument.
     */
    public final Function0 onAction;
    public final Function1 onError;
    public final Function1 onValid;
    public final Function1 onInvalid;
    public final Function0 onReset;
    public final Function1 onLoad;
    public final Function1 onSelect;
    public final int flags;
    public final int extraFlags;

    public PaymentSheetLambda6(PaymentMethodsState paymentComponent, boolean z, Function1 onSubmit, Function1 onCancel, Function0 onAction, Function1 onError, Function1 onValid, Function1 onInvalid, Function0 onReset, Function1 onLoad, Function1 onSelect, int i, int i2) {
        this.config = paymentComponent;
        this.enabled = z;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onAction = onAction;
        this.onError = onError;
        this.onValid = onValid;
        this.onInvalid = onInvalid;
        this.onReset = onReset;
        this.onLoad = onLoad;
        this.onSelect = onSelect;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x1.o_2 changed = (x1.o_2) obj;
        ((Number) obj2).intValue();
        // For flags 2 the value passed on derives from 3, while an extraFlags of 2 stays 2.
        int changed2 = x1.w_2.D(this.flags | 1);
        int changed3 = x1.w_2.D(this.extraFlags);
        PaymentSheetComposables.PaymentSheetPanel(this.config, this.enabled, this.onSubmit, this.onCancel, this.onAction, this.onError, this.onValid, this.onInvalid, this.onReset, this.onLoad, this.onSelect, changed, changed2, changed3);
        return Unit.INSTANCE;
    }
}
