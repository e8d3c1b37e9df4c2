/*
 * Captures a modifier chain, a PaymentMethod, five booleans and two Function0 callbacks. On each
 * call it replays them in constructor order to ImageEffect.ImageOverlay.
 */
package app.payment.ui;

import app.imaging.ImageEffect;
import app.methods.PaymentMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetLambda10 implements Function2 {
    public final j2.p_2 config;
    public final PaymentMethod scope;
    public final boolean enabled;
    public final boolean visible;
    public final boolean expanded;
    public final boolean loading;
    public final boolean editable;
    public final Function0 onAction;
    public final Function0 onChange;

    public PaymentSheetLambda10(j2.p_2 modifierChain, PaymentMethod paymentMethod, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, Function0 supplier, Function0 supplier2, int i) {
        this.config = modifierChain;
        this.scope = paymentMethod;
        this.enabled = z;
        this.visible = z2;
        this.expanded = z3;
        this.loading = z4;
        this.editable = z5;
        this.onAction = supplier;
        this.onChange = supplier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x1.o_2 composer = (x1.o_2) obj;
        ((Number) obj2).intValue();
        // The flag value is the constant 7 through x1.w_2.D, independent of any constructor
        // argument, including the trailing int.
        int changed = x1.w_2.D(7);
        ImageEffect.ImageOverlay(this.config, this.scope, this.enabled, this.visible, this.expanded, this.loading, this.editable, this.onAction, this.onChange, composer, changed);
        return Unit.INSTANCE;
    }
}
