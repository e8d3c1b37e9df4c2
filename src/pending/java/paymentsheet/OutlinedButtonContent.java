/*
 * Stores outlined button parameters and, on each invoke, forwards them with the composer to
 * OutlinedButtons.outlinedButton.
 */
package paymentsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OutlinedButtonContent implements Function2 {

    public final float alpha;
    public final boolean enabled;
    public final Function0 text;
    public final j2.p_2 modifier;
    public final int flags;

    public OutlinedButtonContent(float alpha, boolean enabled, Function0 text, j2.p_2 modifier, int flags) {
        this.alpha = alpha;
        this.enabled = enabled;
        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        x1.o_2 composer = (x1.o_2) obj;
        ((Number) obj2).intValue();
        // ORing with 1 sets the lowest bit, so flags 4 becomes 5 and flags 5 is unchanged; the
        // result then goes through x1.w_2.D.
        int updateChangedFlags = x1.w_2.D(flags | 1);
        OutlinedButtons.outlinedButton(alpha, enabled, text, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
