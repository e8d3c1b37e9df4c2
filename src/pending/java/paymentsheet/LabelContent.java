/*
 * Stores label parameters and, when invoked with a composer, forwards them to
 * SheetComposables.labelContent.
 */
package paymentsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {

    public final boolean enabled;
    public final boolean visible;
    public final Function0 text;
    public final String label;

    public LabelContent(boolean enabled, boolean visible, Function0 text, String label, int unused) {
        this.enabled = enabled;
        this.visible = visible;
        this.text = text;
        this.label = label;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        x1.o_2 composer = (x1.o_2) obj;
        ((Number) obj2).intValue();
        // The value passed on is built from the constant 1 alone, so it is the same on every call
        // whatever the second argument holds.
        int updateChangedFlags = x1.w_2.D(1);
        SheetComposables.labelContent(enabled, visible, text, label, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
