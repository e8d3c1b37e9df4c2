/*
 * Captures the full argument list of PaymentSheetComposables.PaymentSheetForm: a
 * PaymentMethodsState, a FieldState, a FormatViewModel and thirteen callbacks. It replays them on
 * each call with two flag values, the constant 577 and the stored flags, each passed through
 * x1.w_2.D.
 */
package app.payment.ui;

import app.composables.PaymentSheetComposables;
import app.forms.FormatViewModel;
import app.payment3.FieldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetLambda4 implements Function2 {
    public final PaymentMethodsState config;
    public final FieldState state;
    public final FormatViewModel scope;
    public final Function1 onSubmit;
    public final Function1 onCancel;
    public final Function1 onError;
    public final Function0 onValid;
    public final Function0 onInvalid;
    public final Function0 onReset;
    public final Function0 onLoad;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function1 onChange;
    public final Function0 onFocus;
    public final Function1 onBlur;
    public final Function1 onClear;
    /**
     * Stored from the last constructor argument; the int before it is not kept.
     */
    public final int flags;

    public PaymentSheetLambda4(PaymentMethodsState paymentComponent, FieldState fieldState, FormatViewModel state, Function1 onSubmit, Function1 onCancel, Function1 onError, Function0 onValid, Function0 onInvalid, Function0 onReset, Function0 onFocus, Function1 onSelect, Function1 onDismiss, Function1 onChange, Function0 onLoad, Function1 onBlur, Function1 onClear, int i, int i2) {
        this.config = paymentComponent;
        this.state = fieldState;
        this.scope = state;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onError = onError;
        this.onValid = onValid;
        this.onInvalid = onInvalid;
        this.onReset = onReset;
        // The tenth constructor argument goes into onLoad and the fourteenth into onFocus. invoke
        // passes onLoad tenth and onFocus fourteenth, so each argument still reaches
        // PaymentSheetForm at its constructor position.
        this.onLoad = onFocus;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.onFocus = onLoad;
        this.onBlur = onBlur;
        this.onClear = onClear;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x1.o_2 changed = (x1.o_2) obj;
        ((Number) obj2).intValue();
        int changed2 = x1.w_2.D(577);
        // Unlike the single-int callbacks here, flags is passed without setting bit 0.
        int changed3 = x1.w_2.D(this.flags);
        PaymentSheetComposables.PaymentSheetForm(this.config, this.state, this.scope, this.onSubmit, this.onCancel, this.onError, this.onValid, this.onInvalid, this.onReset, this.onLoad, this.onSelect, this.onDismiss, this.onChange, this.onFocus, this.onBlur, this.onClear, changed, changed2, changed3);
        return Unit.INSTANCE;
    }
}
