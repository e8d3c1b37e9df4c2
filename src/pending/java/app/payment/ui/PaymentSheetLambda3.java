/*
 * Forwards a boolean and a Function0 to one of three targets chosen by stateIndex, always with bit
 * 0 of the flag int set.
 */
package app.payment.ui;

import app.composables.PaymentSheetComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetLambda3 implements Function2 {

    public final int stateIndex;
    public final boolean enabled;
    public final Function0 onAction;
    public final int flags;

    /**
     * The fourth argument selects the target and the third is the flag value, so callers must keep
     * the two ints in this order.
     */
    public PaymentSheetLambda3(boolean z, Function0 supplier, int i, int i2) {
        this.stateIndex = i2;
        this.enabled = z;
        this.onAction = supplier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.stateIndex;
        x1.o_2 composer = (x1.o_2) obj;
        ((Number) obj2).intValue();
        // 0 calls PaymentSheetAction, 1 calls PaymentSheetIcon, and any other value, including
        // negatives, goes to the default target.
        switch (i) {
            case 0:
                PaymentSheetComposables.PaymentSheetAction(this.enabled, this.onAction, composer, x1.w_2.D(this.flags | 1));
                break;
            case 1:
                PaymentSheetComposables.PaymentSheetIcon(this.enabled, this.onAction, composer, x1.w_2.D(this.flags | 1));
                break;
            default:
                com.bumptech.glide.c_2.e(this.enabled, this.onAction, composer, x1.w_2.D(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
