/*
 * Composable content holder that stores button parameters and, when invoked with a composer,
 * forwards them to xb.t_2.r.
 */
package paymentsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import strings.StringResource;

public final class ButtonContent implements Function2 {

    public final StringResource state;
    public final long delay;
    public final boolean enabled;
    public final boolean outlined;
    public final Function0 shape;

    public ButtonContent(StringResource state, long delay, boolean enabled, boolean outlined, Function0 shape, int unused) {
        this.state = state;
        this.delay = delay;
        this.enabled = enabled;
        this.outlined = outlined;
        this.shape = shape;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        x1.o_2 composer = (x1.o_2) obj;
        ((Number) obj2).intValue();
        // The fields go out in constructor order, followed by the composer and a value computed
        // from the fixed constant 196609. The second invoke argument does not change that value.
        int updateChangedFlags = x1.w_2.D(196609);
        xb.t_2.r(state, delay, enabled, outlined, shape, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
