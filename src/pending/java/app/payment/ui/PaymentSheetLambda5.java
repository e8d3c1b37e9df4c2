/*
 * Captures a PaymentMethodsState, a boolean, a FieldState, a FormatViewModel and nine callbacks,
 * and on each call hands them to PaymentSheetComposables.PaymentSheetSubmit in constructor order.
 * The flag value is the constant 32775 through x1.w_2.D, so no captured value affects it.
 */
package app.payment.ui;

import app.composables.PaymentSheetComposables;
import app.forms.FormatViewModel;
import app.payment3.FieldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetLambda5 implements Function2 {
    public final PaymentMethodsState config;
    public final boolean enabled;
    public final FieldState state;
    public final FormatViewModel scope;
    public final Function1 onSubmit;
    public final Function1 onCancel;
    /**
     * onValid and onSelect take no argument while the other callbacks take one, and each keeps its
     * constructor position in the call.
     */
    public final Function0 onValid;
    public final Function1 onInvalid;
    public final Function1 onReset;
    public final Function1 onLoad;
    public final Function0 onSelect;
    public final Function1 onDismiss;
    public final Function1 onChange;

    /**
     * The trailing int is not stored; PaymentSheetSubmit's flag comes only from the constant in
     * invoke.
     */
    public PaymentSheetLambda5(PaymentMethodsState paymentComponent, boolean z, FieldState fieldState, FormatViewModel state, Function1 onSubmit, Function1 onCancel, Function0 onValid, Function1 onInvalid, Function1 onReset, Function1 onLoad, Function0 onSelect, Function1 onDismiss, Function1 onChange, int i) {
        this.config = paymentComponent;
        this.enabled = z;
        this.state = fieldState;
        this.scope = state;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onValid = onValid;
        this.onInvalid = onInvalid;
        this.onReset = onReset;
        this.onLoad = onLoad;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x1.o_2 changed = (x1.o_2) obj;
        ((Number) obj2).intValue();
        int changed2 = x1.w_2.D(32775);
        PaymentSheetComposables.PaymentSheetSubmit(this.config, this.enabled, this.state, this.scope, this.onSubmit, this.onCancel, this.onValid, this.onInvalid, this.onReset, this.onLoad, this.onSelect, this.onDismiss, this.onChange, changed, changed2);
        return Unit.INSTANCE;
    }
}
