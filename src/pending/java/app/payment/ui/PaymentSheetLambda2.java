/*
 * Two-variant callback over one shared field set. Variant 0 sends two strings, a float, a boolean
 * and a Function0 to PaymentSheetComposables.TitledRow. Variant 1 sends a PaymentMethod with the
 * same kinds of values to PaymentMethodTile. Both set bit 0 of flags before it goes through
 * x1.w_2.D.
 */
package app.payment.ui;

import app.composables.PaymentSheetComposables;
import app.methods.PaymentMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetLambda2 implements Function2 {

    public final int stateIndex;
    /**
     * Holds a String in variant 0 and a PaymentMethod in variant 1; invoke's cast depends on
     * stateIndex matching the constructor that filled it.
     */
    public final Object payload;
    public final String label;
    public final float weight;
    public final boolean expanded;
    public final Function0 onAction;
    public final int flags;

    /**
     * The first string goes to label and the second to payload; TitledRow receives label first, so
     * the constructor's string order is kept.
     */
    public PaymentSheetLambda2(String str, String str2, float elevation, boolean visible, Function0 onClick, int flags) {
        this.stateIndex = 0;
        this.label = str;
        this.payload = str2;
        this.weight = elevation;
        this.expanded = visible;
        this.onAction = onClick;
        this.flags = flags;
    }

    public PaymentSheetLambda2(PaymentMethod paymentMethod, boolean visible, String str, float elevation, Function0 onClick, int flags) {
        this.stateIndex = 1;
        this.payload = paymentMethod;
        this.expanded = visible;
        this.label = str;
        this.weight = elevation;
        this.onAction = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.stateIndex) {
            case 0:
                String titleText = (String) this.payload;
                x1.o_2 changed = (x1.o_2) obj;
                ((Number) obj2).intValue();
                int changed2 = x1.w_2.D(this.flags | 1);
                PaymentSheetComposables.TitledRow(this.label, titleText, this.weight, this.expanded, this.onAction, changed, changed2);
                return Unit.INSTANCE;
            default:
                PaymentMethod item = (PaymentMethod) this.payload;
                x1.o_2 changed3 = (x1.o_2) obj;
                ((Number) obj2).intValue();
                int changed4 = x1.w_2.D(this.flags | 1);
                // PaymentMethodTile takes the boolean second, before label and weight, matching
                // the second constructor's parameter order.
                PaymentSheetComposables.PaymentMethodTile(item, this.expanded, this.label, this.weight, this.onAction, changed3, changed4);
                return Unit.INSTANCE;
        }
    }
}
