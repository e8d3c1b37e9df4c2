/*
 * Captures two booleans, a Function0 and flag bits, and on each call forwards them to
 * ImageEffect.ImageBadge with bit 0 of the flags set.
 */
package app.payment.ui;

import app.imaging.ImageEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetLambda11 implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onAction;
    public final int flags;

    public PaymentSheetLambda11(boolean z, boolean z2, Function0 supplier, int i) {
        this.enabled = z;
        this.visible = z2;
        this.onAction = supplier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x1.o_2 composer = (x1.o_2) obj;
        ((Number) obj2).intValue();
        // For flags 0 the value passed through x1.w_2.D is 1; for 4 it is 5; for 5 it stays 5.
        int changed = x1.w_2.D(this.flags | 1);
        ImageEffect.ImageBadge(this.enabled, this.visible, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
