/*
 * Captures a PaymentMethod, a FieldState, a FormatViewModel, two booleans and a modifier chain,
 * and passes them to PaymentSheetComposables.PaymentMethodField on each call.
 */
package app.payment.ui;

import app.composables.PaymentSheetComposables;
import app.forms.FormatViewModel;
import app.methods.PaymentMethod;
import app.payment3.FieldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetLambda7 implements Function2 {
    public final PaymentMethod config;
    public final FieldState scope;
    public final FormatViewModel state;
    public final boolean enabled;
    public final boolean visible;
    public final j2.p_2 style;

    public PaymentSheetLambda7(PaymentMethod paymentMethod, FieldState fieldState, FormatViewModel state, boolean z, boolean z2, j2.p_2 style, int i) {
        this.config = paymentMethod;
        this.scope = fieldState;
        this.state = state;
        this.enabled = z;
        this.visible = z2;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x1.o_2 changed = (x1.o_2) obj;
        ((Number) obj2).intValue();
        // The flag value is fixed at 513 through x1.w_2.D; the constructor's int argument is not
        // stored.
        int changed2 = x1.w_2.D(513);
        PaymentSheetComposables.PaymentMethodField(this.config, this.scope, this.state, this.enabled, this.visible, this.style, changed, changed2);
        return Unit.INSTANCE;
    }
}
